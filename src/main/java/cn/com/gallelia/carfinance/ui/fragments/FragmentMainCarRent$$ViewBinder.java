/*
 * Connects FragmentMainCarRent's view fields to its inflated layout and wires the clicks of its
 * three filter headers. bind looks up each view by resource id in source, casts it to the field's
 * type and stores it on the target. For the three header rows it also installs a listener that
 * forwards the click to the matching sel method. unbind clears the same twelve fields.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMainCarRent$$ViewBinder<T extends FragmentMainCarRent> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_sel0, "field 'tvSel0'");
    target.tvSel0 = finder.castView(view, R.id.tv_sel0, "field 'tvSel0'");
    view = finder.findRequiredView(source, R.id.iv_sel0, "field 'ivSel0'");
    target.ivSel0 = finder.castView(view, R.id.iv_sel0, "field 'ivSel0'");
    view = finder.findRequiredView(source, R.id.ll_sel0, "field 'llSel0' and method 'sel0'");
    target.llSel0 = finder.castView(view, R.id.ll_sel0, "field 'llSel0'");
    // The listener is set on the same view just stored in llSel0; the debouncing base ignores a
    // click that follows another too closely, so a quick double tap does not call sel0 twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sel0(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sel1, "field 'tvSel1'");
    target.tvSel1 = finder.castView(view, R.id.tv_sel1, "field 'tvSel1'");
    view = finder.findRequiredView(source, R.id.iv_sel1, "field 'ivSel1'");
    target.ivSel1 = finder.castView(view, R.id.iv_sel1, "field 'ivSel1'");
    view = finder.findRequiredView(source, R.id.ll_sel1, "field 'llSel1' and method 'sel1'");
    target.llSel1 = finder.castView(view, R.id.ll_sel1, "field 'llSel1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sel1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sel2, "field 'tvSel2'");
    target.tvSel2 = finder.castView(view, R.id.tv_sel2, "field 'tvSel2'");
    view = finder.findRequiredView(source, R.id.iv_sel2, "field 'ivSel2'");
    target.ivSel2 = finder.castView(view, R.id.iv_sel2, "field 'ivSel2'");
    view = finder.findRequiredView(source, R.id.ll_sel2, "field 'llSel2' and method 'sel2'");
    target.llSel2 = finder.castView(view, R.id.ll_sel2, "field 'llSel2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sel2(p0);
      }
    });
    // The quoted description names the target field, not the id, so an error message points at
    // recyclerview even though the layout id is rcv.
    view = finder.findRequiredView(source, R.id.rcv, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rcv, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'");
    target.mMultiStateView = finder.castView(view, R.id.multiStateView, "field 'mMultiStateView'");
  }

  @Override
  public void unbind(T target) {
    target.tvSel0 = null;
    target.ivSel0 = null;
    target.llSel0 = null;
    target.tvSel1 = null;
    target.ivSel1 = null;
    target.llSel1 = null;
    target.tvSel2 = null;
    target.ivSel2 = null;
    target.llSel2 = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.mMultiStateView = null;
  }
}
