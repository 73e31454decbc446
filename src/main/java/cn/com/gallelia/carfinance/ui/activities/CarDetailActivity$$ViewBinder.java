/*
 * Binds the car detail screen's views to the activity's fields and wires its click handlers, using
 * ButterKnife's finder to look each view up by id in the given source. bind fills sixteen fields
 * and attaches six debounced click listeners that call back into the activity; unbind clears the
 * same sixteen fields again. bind has to run before any code reads these fields, since until then
 * they stay null.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.widget.CustomViewPager;

import com.kennyc.view.MultiStateView;
import com.youth.banner.Banner;

/**
 * T is bounded to CarDetailActivity so the bound fields and click methods can be reached directly
 * on the target without casts.
 */
public class CarDetailActivity$$ViewBinder<T extends cn.com.gallelia.carfinance.ui.activities.CarDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup: each id is found first, then cast to its field's
    // type, and a listener is attached where the id also has a click method.
    View view;
    // findRequiredView fails straight away when the id is absent from the layout, and the
    // description string is what names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_rentbuy, "field 'llRentbuy'");
    target.llRentbuy = finder.castView(view, R.id.ll_rentbuy, "field 'llRentbuy'");
    view = finder.findRequiredView(source, R.id.iv_sel_bg, "field 'ivSelBg'");
    target.ivSelBg = finder.castView(view, R.id.iv_sel_bg, "field 'ivSelBg'");
    // This description names both the field and the click method, because a missing view would
    // break both.
    view = finder.findRequiredView(source, R.id.tv_sel_buy, "field 'tvSelBuy' and method 'buy'");
    target.tvSelBuy = finder.castView(view, R.id.tv_sel_buy, "field 'tvSelBuy'");
    // The debouncing listener drops a second tap that arrives before the first one has been
    // dispatched, so a quick double tap calls buy only once; the same holds for the other five
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sel_rentbuy, "field 'tvSelRentbuy' and method 'rentbuy'");
    target.tvSelRentbuy = finder.castView(view, R.id.tv_sel_rentbuy, "field 'tvSelRentbuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rentbuy();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sel_rent, "field 'tvSelRent' and method 'rent'");
    target.tvSelRent = finder.castView(view, R.id.tv_sel_rent, "field 'tvSelRent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rent();
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_carname, "field 'tvCarname'");
    target.tvCarname = finder.castView(view, R.id.tv_carname, "field 'tvCarname'");
    view = finder.findRequiredView(source, R.id.tv_color, "field 'tvColor'");
    target.tvColor = finder.castView(view, R.id.tv_color, "field 'tvColor'");
    view = finder.findRequiredView(source, R.id.tv_guideprice, "field 'tvGuideprice'");
    target.tvGuideprice = finder.castView(view, R.id.tv_guideprice, "field 'tvGuideprice'");
    view = finder.findRequiredView(source, R.id.tv_selectnum, "field 'tvSelectnum'");
    target.tvSelectnum = finder.castView(view, R.id.tv_selectnum, "field 'tvSelectnum'");
    // Taps on the commit view reach commitOrder, which makes its own checks on login state and
    // loaded data before doing anything.
    view = finder.findRequiredView(source, R.id.tv_commitorder, "field 'tvCommitorder' and method 'commitOrder'");
    target.tvCommitorder = finder.castView(view, R.id.tv_commitorder, "field 'tvCommitorder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consult, "field 'tvConsult' and method 'consult'");
    target.tvConsult = finder.castView(view, R.id.tv_consult, "field 'tvConsult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consult();
      }
    });
    // The field and method names are used exactly as the activity declares them, underscores
    // included.
    view = finder.findRequiredView(source, R.id.tv_storage, "field 'tv_storage' and method 'ontv_storage'");
    target.tv_storage = finder.castView(view, R.id.tv_storage, "field 'tv_storage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_storage();
      }
    });
    // The multi-state view is bound last; the activity uses it to switch between content and error
    // layouts.
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'");
    target.mMultiStateView = finder.castView(view, R.id.multiStateView, "field 'mMultiStateView'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.llRentbuy = null;
    target.ivSelBg = null;
    target.tvSelBuy = null;
    target.tvSelRentbuy = null;
    target.tvSelRent = null;
    target.mViewPager = null;
    target.banner = null;
    target.tvCarname = null;
    target.tvColor = null;
    target.tvGuideprice = null;
    target.tvSelectnum = null;
    target.tvCommitorder = null;
    target.tvConsult = null;
    target.tv_storage = null;
    target.mMultiStateView = null;
  }
}
