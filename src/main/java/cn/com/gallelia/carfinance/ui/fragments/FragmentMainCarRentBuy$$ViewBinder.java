/*
 * Fills the fragment's view fields and click handlers from an inflated view tree. Each required
 * view is found in source by id, cast to the field's declared type and stored on the target. The
 * three selector rows also get click listeners that forward to sel0, sel1 and sel2. unbind undoes
 * the field side of bind, so bind must run before the fragment touches any of these fields.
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

public class FragmentMainCarRentBuy$$ViewBinder<T extends FragmentMainCarRentBuy> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the quoted field, when the id is not in source. A layout
        // missing any of these views therefore fails during binding instead of leaving a null
        // field. castView then casts the view to the field's type.
        target.tvSel0 = finder.castView(finder.findRequiredView(source, R.id.tv_sel0, "field 'tvSel0'"), R.id.tv_sel0, "field 'tvSel0'");
        target.ivSel0 = finder.castView(finder.findRequiredView(source, R.id.iv_sel0, "field 'ivSel0'"), R.id.iv_sel0, "field 'ivSel0'");
        View view;
        // The found view goes into a local because it is used twice: once cast into llSel0, once
        // given the listener that calls sel0.
        view = finder.findRequiredView(source, R.id.ll_sel0, "field 'llSel0' and method 'sel0'");
        target.llSel0 = finder.castView(view, R.id.ll_sel0, "field 'llSel0'");
        // The debouncing base class ignores further clicks until a re-enable it posted to the main
        // thread has run, so a fast double tap opens at most one dropdown.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sel0(v);
            }
        });
        target.tvSel1 = finder.castView(finder.findRequiredView(source, R.id.tv_sel1, "field 'tvSel1'"), R.id.tv_sel1, "field 'tvSel1'");
        target.ivSel1 = finder.castView(finder.findRequiredView(source, R.id.iv_sel1, "field 'ivSel1'"), R.id.iv_sel1, "field 'ivSel1'");
        view = finder.findRequiredView(source, R.id.ll_sel1, "field 'llSel1' and method 'sel1'");
        target.llSel1 = finder.castView(view, R.id.ll_sel1, "field 'llSel1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sel1(v);
            }
        });
        target.tvSel2 = finder.castView(finder.findRequiredView(source, R.id.tv_sel2, "field 'tvSel2'"), R.id.tv_sel2, "field 'tvSel2'");
        target.ivSel2 = finder.castView(finder.findRequiredView(source, R.id.iv_sel2, "field 'ivSel2'"), R.id.iv_sel2, "field 'ivSel2'");
        view = finder.findRequiredView(source, R.id.ll_sel2, "field 'llSel2' and method 'sel2'");
        target.llSel2 = finder.castView(view, R.id.ll_sel2, "field 'llSel2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sel2(v);
            }
        });
        target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.rcv, "field 'recyclerview'"), R.id.rcv, "field 'recyclerview'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.mMultiStateView = finder.castView(finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'"), R.id.multiStateView, "field 'mMultiStateView'");
    }

    /**
     * Nulls each of the twelve fields that bind assigned, so the fragment keeps no references to
     * the old views.
     */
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
