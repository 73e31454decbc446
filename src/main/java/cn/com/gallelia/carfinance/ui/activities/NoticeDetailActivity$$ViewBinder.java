/*
 * Looks up the notice screen's header title, notice title, time and body text views by resource id
 * and stores them on the target activity, failing if one is missing or of another type. unbind
 * clears all four so the activity drops them after teardown.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;

public class NoticeDetailActivity$$ViewBinder<T extends NoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvTitle2 = finder.castView(finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'"), R.id.tv_title2, "field 'tvTitle2'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvTitle2 = null;
        target.tvTime = null;
        target.tvContent = null;
    }
}
