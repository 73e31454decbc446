/*
 * Wires a ChooseCityActivity's views once its layout exists: bind looks up the title, current-city
 * label and content container by id through the finder, casts each to its field's type and hooks
 * the current-city click to currentCity(). unbind clears the same three fields.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class ChooseCityActivity$$ViewBinder<T extends cn.com.gallelia.carfinance.ui.activities.ChooseCityActivity>
    implements ButterKnife.ViewBinder<T>
{

    public ChooseCityActivity$$ViewBinder()
    {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // One lookup serves both the field and the click handler, so its description names both.
        View view = finder.findRequiredView(source, R.id.tv_currentCity, "field 'tvCurrentCity' and method 'currentCity'");
        target.tvCurrentCity = finder.castView(view, R.id.tv_currentCity, "field 'tvCurrentCity'");
        // The debouncing listener keeps a burst of taps from arriving as several currentCity()
        // calls.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.currentCity();
            }

        });
        target.llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    }

    @Override
    public void unbind(T t)
    {
        t.tvTitle = null;
        t.tvCurrentCity = null;
        t.llContent = null;
    }
}
