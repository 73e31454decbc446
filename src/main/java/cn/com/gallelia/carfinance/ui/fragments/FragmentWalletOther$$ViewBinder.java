/*
 * Connects FragmentWalletOther to its layout. bind looks up four required views by id, throwing
 * with the given field text if one is absent, and casts each into the fragment's field. The two
 * tappable texts also get click handlers that call goDetail and transfer. unbind only nulls the
 * four fields and leaves the listeners on the views.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class FragmentWalletOther$$ViewBinder<T extends cn.com.gallelia.carfinance.ui.fragments.FragmentWalletOther> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_godetail, "field 'tvGodetail' and method 'goDetail'");
    target.tvGodetail = finder.castView(view, R.id.tv_godetail, "field 'tvGodetail'");
    // DebouncingOnClickListener drops a click that follows another in quick succession, so a fast
    // double tap opens one detail screen or one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_transfrom, "field 'tvTransfrom' and method 'transfer'");
    target.tvTransfrom = finder.castView(view, R.id.tv_transfrom, "field 'tvTransfrom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.transfer();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
  }

  @Override
  public void unbind(T target) {
    target.tvMoney = null;
    target.tvGodetail = null;
    target.tvTransfrom = null;
    target.tvInfo = null;
  }
}
