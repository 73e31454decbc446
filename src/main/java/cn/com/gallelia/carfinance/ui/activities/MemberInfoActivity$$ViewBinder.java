/*
 * Wires MemberInfoActivity's views to its fields and click handlers. bind looks up each id in the
 * given source, casts the view to the field's type and stores it on the target. For the head,
 * nickname, name and QR-code rows it also installs a DebouncingOnClickListener that calls the
 * matching method on the target. findRequiredView fails with the given description when an id is
 * absent, so the layout must contain every id used here. unbind nulls the twelve stored fields and
 * does not touch the listeners.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class MemberInfoActivity$$ViewBinder<T extends MemberInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; every listener below calls the final target rather than
    // this variable, so reassigning it does not change which view each listener was set on.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // The description names both a field and a method because this view is stored and also gets a
    // click listener.
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    // Debounced so that taps arriving together trigger rlHead only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlHead();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'rlNickname'");
    target.rlNickname = finder.castView(view, R.id.rl_nickname, "field 'rlNickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlNickname();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'rlName'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlName();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // rl_type and rl_invite are stored but get no listener, so this binder does not make those
    // rows clickable.
    view = finder.findRequiredView(source, R.id.rl_type, "field 'rlType'");
    target.rlType = finder.castView(view, R.id.rl_type, "field 'rlType'");
    view = finder.findRequiredView(source, R.id.tv_invite, "field 'tvInvite'");
    target.tvInvite = finder.castView(view, R.id.tv_invite, "field 'tvInvite'");
    view = finder.findRequiredView(source, R.id.rl_invite, "field 'rlInvite'");
    target.rlInvite = finder.castView(view, R.id.rl_invite, "field 'rlInvite'");
    // rl_qrcode only gets a listener; the activity holds no field for it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.rl_qrcode, "method 'qrCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrCode();
      }
    });
  }

  /**
   * Nulls the twelve view fields set in bind so the activity stops referencing them; the click
   * handlers set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivHead = null;
    target.rlHead = null;
    target.tvNickname = null;
    target.rlNickname = null;
    target.tvName = null;
    target.rlName = null;
    target.tvMobile = null;
    target.tvType = null;
    target.rlType = null;
    target.tvInvite = null;
    target.rlInvite = null;
  }
}
