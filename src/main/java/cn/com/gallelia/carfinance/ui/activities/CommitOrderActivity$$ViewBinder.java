/*
 * Connects CommitOrderActivity's fields to the views in its layout and routes three buttons to its
 * step methods. bind looks up each id in source through the finder, casts the view to the field's
 * type and stores it on target. The next, previous and next2 buttons also get click listeners that
 * call back into the target. unbind clears the same fourteen fields so the activity holds no view
 * references afterwards. bind must therefore run before any of those fields is read.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.widget.NoScrollViewPager;

public class CommitOrderActivity$$ViewBinder<T extends CommitOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: if an id is absent from source, findRequiredView throws, and
   * its text argument names the field in the message. The layout must therefore contain all
   * fourteen ids.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener must be attached before the
    // next findRequiredView reassigns it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.nvp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.nvp, "field 'mViewPager'");
    // This view is both a field and a click target, so its description names the field and the
    // method.
    view = finder.findRequiredView(source, R.id.tv_nexstep, "field 'tvNexstep' and method 'next'");
    target.tvNexstep = finder.castView(view, R.id.tv_nexstep, "field 'tvNexstep'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a fast double tap cannot run next twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_prestep, "field 'tvPrestep' and method 'previous'");
    target.tvPrestep = finder.castView(view, R.id.tv_prestep, "field 'tvPrestep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previous();
      }
    });
    // next2 handles checks on pages 1 to 3 and the final submit on page 4, all through this one
    // button.
    view = finder.findRequiredView(source, R.id.tv_nexstep2, "field 'tvNexstep2' and method 'next2'");
    target.tvNexstep2 = finder.castView(view, R.id.tv_nexstep2, "field 'tvNexstep2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next2();
      }
    });
    // The container is bound without a listener; the activity swaps its visibility against
    // tvNexstep.
    view = finder.findRequiredView(source, R.id.ll_nexstep, "field 'llNexstep'");
    target.llNexstep = finder.castView(view, R.id.ll_nexstep, "field 'llNexstep'");
    view = finder.findRequiredView(source, R.id.tv_step0, "field 'tvStep0'");
    target.tvStep0 = finder.castView(view, R.id.tv_step0, "field 'tvStep0'");
    view = finder.findRequiredView(source, R.id.tv_step1, "field 'tvStep1'");
    target.tvStep1 = finder.castView(view, R.id.tv_step1, "field 'tvStep1'");
    view = finder.findRequiredView(source, R.id.tv_step2, "field 'tvStep2'");
    target.tvStep2 = finder.castView(view, R.id.tv_step2, "field 'tvStep2'");
    view = finder.findRequiredView(source, R.id.iv_step0, "field 'ivStep0'");
    target.ivStep0 = finder.castView(view, R.id.iv_step0, "field 'ivStep0'");
    view = finder.findRequiredView(source, R.id.tv_progress0, "field 'tvProgress0'");
    target.tvProgress0 = finder.castView(view, R.id.tv_progress0, "field 'tvProgress0'");
    view = finder.findRequiredView(source, R.id.iv_step1, "field 'ivStep1'");
    target.ivStep1 = finder.castView(view, R.id.iv_step1, "field 'ivStep1'");
    view = finder.findRequiredView(source, R.id.tv_progress1, "field 'tvProgress1'");
    target.tvProgress1 = finder.castView(view, R.id.tv_progress1, "field 'tvProgress1'");
    view = finder.findRequiredView(source, R.id.iv_step2, "field 'ivStep2'");
    target.ivStep2 = finder.castView(view, R.id.iv_step2, "field 'ivStep2'");
  }

  /**
   * Nulls exactly the fields set in bind, so the target keeps no views after it is unbound.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.mViewPager = null;
    target.tvNexstep = null;
    target.tvPrestep = null;
    target.tvNexstep2 = null;
    target.llNexstep = null;
    target.tvStep0 = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.ivStep0 = null;
    target.tvProgress0 = null;
    target.ivStep1 = null;
    target.tvProgress1 = null;
    target.ivStep2 = null;
  }
}
