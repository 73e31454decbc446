/*
 * Connects MyBusManActivity's title, picture, six detail text views and MultiStateView to its
 * fields. It then attaches debounced click listeners for the call button and the three copy
 * buttons, which have no fields. findRequiredView makes every one of these ids mandatory in the
 * layout. unbind nulls the nine stored fields; the four buttons are not held, so there is nothing
 * to clear for them.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class MyBusManActivity$$ViewBinder<T extends MyBusManActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop'");
    target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat'");
    target.tvWechat = finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // Stored so the activity can switch the screen between its content and empty states.
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
    view = finder.findRequiredView(source, R.id.tv_makephone, "method 'tvMakephone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvMakephone();
      }
    });
    // tv_copy0, tv_copy1 and tv_copy2 call tvCopy0, tvCopy1 and tvCopy2, which copy the WeChat id,
    // the email and the address.
    view = finder.findRequiredView(source, R.id.tv_copy0, "method 'tvCopy0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCopy0();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_copy1, "method 'tvCopy1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCopy1();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_copy2, "method 'tvCopy2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCopy2();
      }
    });
  }

  /**
   * Clears only the fields assigned in bind.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvShop = null;
    target.tvPhone = null;
    target.tvWechat = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.multiStateView = null;
  }
}
