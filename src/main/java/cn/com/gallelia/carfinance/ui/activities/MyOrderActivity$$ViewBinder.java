/*
 * Binds the order screen's title and its two option rows by resource id into the target activity,
 * and wires each row to a debounced click handler that calls rent or buy respectively; unbind
 * clears the three fields.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // The same local view is reused for both rows, so each listener is attached right after
        // its own lookup and before the variable is reassigned.
        view = finder.findRequiredView(source, R.id.ll_rent, "field 'llRent' and method 'rent'");
        target.llRent = finder.castView(view, R.id.ll_rent, "field 'llRent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rent();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'buy'");
        target.llBuy = finder.castView(view, R.id.ll_buy, "field 'llBuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buy();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.llRent = null;
        target.llBuy = null;
    }
}
