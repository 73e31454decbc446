/*
 * Wires each view field of FragmentCommitOrder0 to the inflated layout and detaches them again.
 * bind looks up eleven views by id on the source, casts each into the matching field of the
 * target, and puts a debounced click listener on the three container layouts that forwards to
 * selColor, selPlan and onll_selcar. unbind nulls the same eleven fields and leaves the listeners
 * on the views.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class FragmentCommitOrder0$$ViewBinder<T extends FragmentCommitOrder0> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so a listener must be attached right after its own
        // lookup, before the next assignment replaces view.
        View view;
        view = finder.findRequiredView(source, R.id.tv_carname, "field 'tvCarname'");
        target.tvCarname = finder.castView(view, R.id.tv_carname, "field 'tvCarname'");
        view = finder.findRequiredView(source, R.id.tv_carmodel, "field 'tvCarmodel'");
        target.tvCarmodel = finder.castView(view, R.id.tv_carmodel, "field 'tvCarmodel'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.iv_carpic, "field 'ivCarpic'");
        target.ivCarpic = finder.castView(view, R.id.iv_carpic, "field 'ivCarpic'");
        view = finder.findRequiredView(source, R.id.tv_color, "field 'tvColor'");
        target.tvColor = finder.castView(view, R.id.tv_color, "field 'tvColor'");
        // The description names both the field and the handler, so a failed lookup reports every
        // binding that depends on this id.
        view = finder.findRequiredView(source, R.id.ll_selcolor, "field 'llSelcolor' and method 'selColor'");
        target.llSelcolor = finder.castView(view, R.id.ll_selcolor, "field 'llSelcolor'");
        // The debouncing base class drops a click that arrives while an earlier one is still being
        // dispatched, so a quick double tap opens one color dialog instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is a final parameter, which lets the anonymous listener capture it and
                // call the package-private handler on the fragment.
                target.selColor();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_plan, "field 'tvPlan'");
        target.tvPlan = finder.castView(view, R.id.tv_plan, "field 'tvPlan'");
        view = finder.findRequiredView(source, R.id.tv_color_divide, "field 'tvColorDivide'");
        target.tvColorDivide = finder.castView(view, R.id.tv_color_divide, "field 'tvColorDivide'");
        view = finder.findRequiredView(source, R.id.ll_selplan, "field 'llSelplan' and method 'selPlan'");
        target.llSelplan = finder.castView(view, R.id.ll_selplan, "field 'llSelplan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selPlan();
            }
        });
        // Unlike the other fields this one keeps its underscore name, so the field and handler
        // names must match the fragment exactly.
        view = finder.findRequiredView(source, R.id.ll_selcar, "field 'll_selcar' and method 'onll_selcar'");
        target.ll_selcar = finder.castView(view, R.id.ll_selcar, "field 'll_selcar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_selcar();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_selcar, "field 'iv_selcar'");
        target.iv_selcar = finder.castView(view, R.id.iv_selcar, "field 'iv_selcar'");
    }

    /**
     * Only the fields are cleared; the views keep their click listeners, which still hold the
     * target until the views themselves are released.
     */
    @Override
    public void unbind(T target) {
        target.tvCarname = null;
        target.tvCarmodel = null;
        target.tvType = null;
        target.ivCarpic = null;
        target.tvColor = null;
        target.llSelcolor = null;
        target.tvPlan = null;
        target.tvColorDivide = null;
        target.llSelplan = null;
        target.ll_selcar = null;
        target.iv_selcar = null;
    }
}
