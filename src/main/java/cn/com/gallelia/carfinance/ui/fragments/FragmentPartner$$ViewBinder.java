/*
 * bind looks up each id in source, casts the view to the matching field's type and assigns it to
 * target. unbind nulls all seven fields, so the fragment keeps no references to its views once
 * they are gone.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

/**
 * Generated binder: rl_invite gets both the field and a debounced click that calls shareInvite. All
 * views are required, so a missing id fails at bind.
 */
public class FragmentPartner$$ViewBinder<T extends FragmentPartner> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_reward, "field 'tvReward'");
    target.tvReward = finder.castView(view, R.id.tv_reward, "field 'tvReward'");
    // The description names both the field and the method, so a missing rl_invite is reported for
    // both uses.
    view = finder.findRequiredView(source, R.id.rl_invite, "field 'rlInvite' and method 'shareInvite'");
    target.rlInvite = finder.castView(view, R.id.rl_invite, "field 'rlInvite'");
    // The listener is attached to the same rl_invite view just stored in rlInvite. Being
    // debounced, it ignores further clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareInvite();
      }
    });
    view = finder.findRequiredView(source, R.id.rcv, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rcv, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.top_multiStateView, "field 'topMultiStateView'");
    target.topMultiStateView = finder.castView(view, R.id.top_multiStateView, "field 'topMultiStateView'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'");
    target.mMultiStateView = finder.castView(view, R.id.multiStateView, "field 'mMultiStateView'");
  }

  /**
   * Only the fields are cleared; the click listener stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.tvCount = null;
    target.tvReward = null;
    target.rlInvite = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.topMultiStateView = null;
    target.mMultiStateView = null;
  }
}
