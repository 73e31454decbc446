/*
 * Looks up each view the invite screen needs by resource id in the given source, casts it to the
 * field's type and stores it on the target activity. It also attaches a debounced click handler to
 * the invite row that calls the activity's tvShare. unbind clears the same seven fields so the
 * activity no longer holds the views after teardown. bind must run before the activity touches any
 * of these fields.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInviteActivity$$ViewBinder<T extends MyInviteActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
        target.tvReward = finder.castView(finder.findRequiredView(source, R.id.tv_reward, "field 'tvReward'"), R.id.tv_reward, "field 'tvReward'");
        // The invite row is both stored as a field and used as the click source, so the raw view
        // is kept in a local before it is cast.
        view = finder.findRequiredView(source, R.id.rl_invite, "field 'rlInvite' and method 'tvShare'");
        target.rlInvite = finder.castView(view, R.id.rl_invite, "field 'rlInvite'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a fast double tap starts at most one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvShare();
            }
        });
        target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.rcv, "field 'recyclerview'"), R.id.rcv, "field 'recyclerview'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.mMultiStateView = finder.castView(finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'"), R.id.multiStateView, "field 'mMultiStateView'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvCount = null;
        target.tvReward = null;
        target.rlInvite = null;
        target.recyclerview = null;
        target.refreshLayout = null;
        target.mMultiStateView = null;
    }
}
