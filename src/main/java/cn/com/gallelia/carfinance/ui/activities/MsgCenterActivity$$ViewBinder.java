/*
 * Binds MsgCenterActivity's title, its service, notice and phone rows, and its unread-count label
 * to fields. It attaches debounced click listeners that call llNotice and llPhone on the activity.
 * Each lookup uses findRequiredView, so a layout missing any of these five ids makes bind fail.
 * unbind nulls the same five fields.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class MsgCenterActivity$$ViewBinder<T extends MsgCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // ll_service is stored but gets no listener from this binder.
    view = finder.findRequiredView(source, R.id.ll_service, "field 'llService'");
    target.llService = finder.castView(view, R.id.ll_service, "field 'llService'");
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'llNotice'");
    target.llNotice = finder.castView(view, R.id.ll_notice, "field 'llNotice'");
    // Taps arriving together call llNotice only once, which keeps a burst of taps from starting
    // LoginActivity or NoticeListActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llNotice();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'llPhone'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unread, "field 'tvUnread'");
    target.tvUnread = finder.castView(view, R.id.tv_unread, "field 'tvUnread'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.llService = null;
    target.llNotice = null;
    target.llPhone = null;
    target.tvUnread = null;
  }
}
