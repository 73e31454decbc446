/*
 * Binds nine views of FragmentDetailBuy's layout into its package-private fields by id, casting
 * each to the field's type. Two of those views, tv_moreshop and tv_moreconfig, are hooked to the
 * fragment's click methods. unbind sets every bound field back to null, so the fragment keeps no
 * views after its view is destroyed.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class FragmentDetailBuy$$ViewBinder<T extends FragmentDetailBuy> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each description string names the field, and the method where there is one, in the error
        // ButterKnife raises when the id is not in the inflated layout.
        view = finder.findRequiredView(source, R.id.tv_marketprice, "field 'tvMarketprice'");
        target.tvMarketprice = finder.castView(view, R.id.tv_marketprice, "field 'tvMarketprice'");
        view = finder.findRequiredView(source, R.id.tv_shopname, "field 'tvShopname'");
        target.tvShopname = finder.castView(view, R.id.tv_shopname, "field 'tvShopname'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
        target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_moreshop, "field 'tvMoreshop' and method 'moreShop'");
        target.tvMoreshop = finder.castView(view, R.id.tv_moreshop, "field 'tvMoreshop'");
        // tv_moreshop and tv_moreconfig use DebouncingOnClickListener, so a quick second tap does
        // not open the screen twice. They call the package-private moreShop and moreConfig,
        // which is why those methods must not become private.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.moreShop();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_baseparam, "field 'tvBaseparam'");
        target.tvBaseparam = finder.castView(view, R.id.tv_baseparam, "field 'tvBaseparam'");
        // The id R.id.rcv_config is bound to the field named recyclerview; the two names differ.
        view = finder.findRequiredView(source, R.id.rcv_config, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.rcv_config, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.tv_moreconfig, "field 'tvMoreconfig' and method 'moreConfig'");
        target.tvMoreconfig = finder.castView(view, R.id.tv_moreconfig, "field 'tvMoreconfig'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.moreConfig();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_picdetail, "field 'llPicdetail'");
        target.llPicdetail = finder.castView(view, R.id.ll_picdetail, "field 'llPicdetail'");
    }

    @Override
    public void unbind(T target) {
        // The click listeners set in bind stay on the views; only the fragment's references are
        // cleared.
        target.tvMarketprice = null;
        target.tvShopname = null;
        target.tvDistance = null;
        target.tvAddress = null;
        target.tvMoreshop = null;
        target.tvBaseparam = null;
        target.recyclerview = null;
        target.tvMoreconfig = null;
        target.llPicdetail = null;
    }
}
