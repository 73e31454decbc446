/*
 * Binds the wallet screen's views to fields of a WalletActivity and attaches its click handlers.
 * bind looks up each id in the source through the Finder, casts the view to the field's declared
 * type and, where the screen reacts to taps, attaches a debounced listener that calls the matching
 * activity method. Some views are both stored and clickable, and some are only clickable. unbind
 * clears the nine fields that bind set, and the two lists must change together when the layout's
 * bound views change.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

/**
 * T is WalletActivity or a subclass, so the package-private fields and click methods of the
 * activity are reachable here.
 */
public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the ivBack field and the goBack listener. The quoted description
    // names both members for the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'goBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a tap that arrives too soon after another, so a double tap
    // does not run goBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_income, "field 'tvAllIncome'");
    target.tvAllIncome = finder.castView(view, R.id.tv_all_income, "field 'tvAllIncome'");
    // The income row is kept as a field and also opens the income list through rlAllIncome().
    view = finder.findRequiredView(source, R.id.rl_all_income, "field 'rlAllIncome' and method 'rlAllIncome'");
    target.rlAllIncome = finder.castView(view, R.id.rl_all_income, "field 'rlAllIncome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlAllIncome();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw'");
    target.tvAllWithdraw = finder.castView(view, R.id.tv_all_withdraw, "field 'tvAllWithdraw'");
    // The withdrawal-total row follows the same pattern as the income row, with rlAllWithdraw() as
    // its handler.
    view = finder.findRequiredView(source, R.id.rl_all_withdraw, "field 'rlAllWithdraw' and method 'rlAllWithdraw'");
    target.rlAllWithdraw = finder.castView(view, R.id.rl_all_withdraw, "field 'rlAllWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlAllWithdraw();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notcome, "field 'tvNotcome'");
    target.tvNotcome = finder.castView(view, R.id.tv_notcome, "field 'tvNotcome'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tvOther'");
    target.tvOther = finder.castView(view, R.id.tv_other, "field 'tvOther'");
    // The not-yet-received row is both bound and clickable, and its handler is rlAllNotcome().
    view = finder.findRequiredView(source, R.id.rl_all_notcome, "field 'rlAllNotcome' and method 'rlAllNotcome'");
    target.rlAllNotcome = finder.castView(view, R.id.rl_all_notcome, "field 'rlAllNotcome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlAllNotcome();
      }
    });
    // This view and the next two are looked up only to attach listeners, so no field holds them
    // and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_changedetail, "method 'llChangedetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llChangedetail();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_otherdetail, "method 'llOtherdetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llOtherdetail();
      }
    });
    // The withdraw button calls tvWithdraw(), which checks for loaded data and unpaid orders
    // before opening the withdraw screen.
    view = finder.findRequiredView(source, R.id.tv_withdraw, "method 'tvWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvWithdraw();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvAllIncome = null;
    target.rlAllIncome = null;
    target.tvAllWithdraw = null;
    target.rlAllWithdraw = null;
    target.tvNotcome = null;
    target.tvBalance = null;
    target.tvOther = null;
    target.rlAllNotcome = null;
  }
}
