/*
 * Wires the views of the long-rent detail layout into a FragmentDetailRent. bind looks up each
 * required view by id in source, casts it to the field's type and stores it on the target. For
 * three of the text views it also attaches click listeners that call the fragment's handlers.
 * unbind clears the same sixteen fields so the fragment stops holding its views. The fragment
 * calls bind from onCreateView through ButterKnife.bind and unbind from onDestroyView, so the
 * fields are only usable between those two calls.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class FragmentDetailRent$$ViewBinder<T extends FragmentDetailRent> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each lookup overwrites it before the cast and
        // any listener use that follows.
        View view;
        // findRequiredView fails with a message built from the given description when the id is
        // absent in source, so every view here must exist in the layout. castView then converts
        // the view to the type of the target field.
        view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
        target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
        view = finder.findRequiredView(source, R.id.tv_firstpay, "field 'tvFirstpay'");
        target.tvFirstpay = finder.castView(view, R.id.tv_firstpay, "field 'tvFirstpay'");
        view = finder.findRequiredView(source, R.id.tv_period, "field 'tvPeriod'");
        target.tvPeriod = finder.castView(view, R.id.tv_period, "field 'tvPeriod'");
        view = finder.findRequiredView(source, R.id.tv_monthpay, "field 'tvMonthpay'");
        target.tvMonthpay = finder.castView(view, R.id.tv_monthpay, "field 'tvMonthpay'");
        view = finder.findRequiredView(source, R.id.tv_year2, "field 'tvYear2'");
        target.tvYear2 = finder.castView(view, R.id.tv_year2, "field 'tvYear2'");
        // This description names both the field and the click method, because the same lookup
        // serves both bindings.
        view = finder.findRequiredView(source, R.id.tv_moreplan, "field 'tvMoreplan' and method 'morePlan'");
        target.tvMoreplan = finder.castView(view, R.id.tv_moreplan, "field 'tvMoreplan'");
        // The listener is attached to the looked-up view itself, so it stays on that view even
        // after the field is nulled. The debouncing base drops a click that arrives in quick
        // succession after another, so a fast double tap normally yields one morePlan call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.morePlan();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_moreshop, "field 'tvMoreshop' and method 'moreShop'");
        target.tvMoreshop = finder.castView(view, R.id.tv_moreshop, "field 'tvMoreshop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moreShop();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shopname, "field 'tvShopname'");
        target.tvShopname = finder.castView(view, R.id.tv_shopname, "field 'tvShopname'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
        target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_baseparam, "field 'tvBaseparam'");
        target.tvBaseparam = finder.castView(view, R.id.tv_baseparam, "field 'tvBaseparam'");
        // The layout id rcv_config is bound to the field named recyclerview, so both names must be
        // changed together with the fragment's @Bind annotation.
        view = finder.findRequiredView(source, R.id.rcv_config, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.rcv_config, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.tv_moreconfig, "field 'tvMoreconfig' and method 'moreConfig'");
        target.tvMoreconfig = finder.castView(view, R.id.tv_moreconfig, "field 'tvMoreconfig'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moreConfig();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_money_unit, "field 'tvMoneyUnit'");
        target.tvMoneyUnit = finder.castView(view, R.id.tv_money_unit, "field 'tvMoneyUnit'");
        view = finder.findRequiredView(source, R.id.tv_month_unit, "field 'tvMonthUnit'");
        target.tvMonthUnit = finder.castView(view, R.id.tv_month_unit, "field 'tvMonthUnit'");
        view = finder.findRequiredView(source, R.id.ll_picdetail, "field 'llPicdetail'");
        target.llPicdetail = finder.castView(view, R.id.ll_picdetail, "field 'llPicdetail'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. After this, any use of them in the fragment, such as
        // showCarDetail, would hit null references.
        target.tvYear = null;
        target.tvFirstpay = null;
        target.tvPeriod = null;
        target.tvMonthpay = null;
        target.tvYear2 = null;
        target.tvMoreplan = null;
        target.tvMoreshop = null;
        target.tvShopname = null;
        target.tvDistance = null;
        target.tvAddress = null;
        target.tvBaseparam = null;
        target.recyclerview = null;
        target.tvMoreconfig = null;
        target.tvMoneyUnit = null;
        target.tvMonthUnit = null;
        target.llPicdetail = null;
    }
}
