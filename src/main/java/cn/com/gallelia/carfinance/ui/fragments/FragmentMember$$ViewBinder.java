/*
 * Binds the member-centre fragment's views and click handlers to the layout, then clears those
 * fields again. bind looks up each view id in the source; every lookup must succeed. It stores the
 * view in the target's matching field and, for clickable ids, attaches a listener that calls the
 * fragment method of the same name. unbind is the counterpart for the fields only. It is meant to
 * run once the views are no longer needed, after bind has run for the same target.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

/**
 * Typed on FragmentMember so the target's package-private fields and click methods can be reached
 * directly, with no reflection.
 */
public class FragmentMember$$ViewBinder<T extends FragmentMember> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the description text when the id is missing from
    // the layout, so a renamed or removed id in the layout breaks at bind time rather than at
    // first use; castView then checks the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'ivSet'");
    target.ivSet = finder.castView(view, R.id.iv_set, "field 'ivSet'");
    // The debouncing listener drops rapid repeat taps, so a double tap on a navigation row does
    // not start the same screen twice; the handler only forwards to the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivSet();
      }
    });
    // Ids such as iv_head and the tv_* counters are display-only, so they get a field but no
    // listener.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.iv_verify, "field 'ivVerify'");
    target.ivVerify = finder.castView(view, R.id.iv_verify, "field 'ivVerify'");
    view = finder.findRequiredView(source, R.id.tv_verify, "field 'tvVerify'");
    target.tvVerify = finder.castView(view, R.id.tv_verify, "field 'tvVerify'");
    view = finder.findRequiredView(source, R.id.ll_verify, "field 'llVerify'");
    target.llVerify = finder.castView(view, R.id.ll_verify, "field 'llVerify'");
    view = finder.findRequiredView(source, R.id.ll_member, "field 'llMember' and method 'llMember'");
    target.llMember = finder.castView(view, R.id.ll_member, "field 'llMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llMember();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_walletchange, "field 'tvWalletchange'");
    target.tvWalletchange = finder.castView(view, R.id.tv_walletchange, "field 'tvWalletchange'");
    view = finder.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'llWallet'");
    target.llWallet = finder.castView(view, R.id.ll_wallet, "field 'llWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llWallet();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myinvite, "field 'rlMyinvite' and method 'rlMyinvite'");
    target.rlMyinvite = finder.castView(view, R.id.rl_myinvite, "field 'rlMyinvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlMyinvite();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myorderinfo, "field 'tvMyorderinfo'");
    target.tvMyorderinfo = finder.castView(view, R.id.tv_myorderinfo, "field 'tvMyorderinfo'");
    view = finder.findRequiredView(source, R.id.rl_illegal, "field 'rlIllegal' and method 'rlIllegal'");
    target.rlIllegal = finder.castView(view, R.id.rl_illegal, "field 'rlIllegal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlIllegal();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mybusman, "field 'tvMybusman'");
    target.tvMybusman = finder.castView(view, R.id.tv_mybusman, "field 'tvMybusman'");
    view = finder.findRequiredView(source, R.id.rl_mybusman, "field 'rlMybusman' and method 'rlMybusman'");
    target.rlMybusman = finder.castView(view, R.id.rl_mybusman, "field 'rlMybusman'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlMybusman();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_uncustom, "field 'rlUncustom' and method 'rlUncustom'");
    target.rlUncustom = finder.castView(view, R.id.rl_uncustom, "field 'rlUncustom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlUncustom();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_custom, "field 'rlCustom' and method 'rlCustom'");
    target.rlCustom = finder.castView(view, R.id.rl_custom, "field 'rlCustom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlCustom();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_customorder, "field 'rlCustomorder' and method 'rlCustomorder'");
    target.rlCustomorder = finder.castView(view, R.id.rl_customorder, "field 'rlCustomorder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlCustomorder();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'rlHelp'");
    target.rlHelp = finder.castView(view, R.id.rl_help, "field 'rlHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlHelp();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right0, "field 'ivRight0'");
    target.ivRight0 = finder.castView(view, R.id.iv_right0, "field 'ivRight0'");
    view = finder.findRequiredView(source, R.id.tv_uncustom, "field 'tvUncustom'");
    target.tvUncustom = finder.castView(view, R.id.tv_uncustom, "field 'tvUncustom'");
    view = finder.findRequiredView(source, R.id.tv_custom, "field 'tvCustom'");
    target.tvCustom = finder.castView(view, R.id.tv_custom, "field 'tvCustom'");
    view = finder.findRequiredView(source, R.id.tv_customorder, "field 'tvCustomorder'");
    target.tvCustomorder = finder.castView(view, R.id.tv_customorder, "field 'tvCustomorder'");
    // The refresh layout is bound like any other view; the fragment null-checks this field because
    // unbind clears it.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_channel, "field 'rlChannel' and method 'rlChannel'");
    target.rlChannel = finder.castView(view, R.id.rl_channel, "field 'rlChannel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlChannel();
      }
    });
    // rl_myorder is bound for its click method only, with no field, which is why unbind has no
    // line for it.
    view = finder.findRequiredView(source, R.id.rl_myorder, "method 'rlMyorder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlMyorder();
      }
    });
  }

  /**
   * Sets each bound field back to null so the fragment stops holding views after teardown;
   * listeners set in bind stay on the views themselves, and the rl_myorder listener has no field
   * to clear.
   */
  @Override
  public void unbind(T target) {
    target.ivSet = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.ivVerify = null;
    target.tvVerify = null;
    target.llVerify = null;
    target.llMember = null;
    target.tvWalletchange = null;
    target.llWallet = null;
    target.rlMyinvite = null;
    target.tvMyorderinfo = null;
    target.rlIllegal = null;
    target.tvMybusman = null;
    target.rlMybusman = null;
    target.rlUncustom = null;
    target.rlCustom = null;
    target.rlCustomorder = null;
    target.rlHelp = null;
    target.ivRight0 = null;
    target.tvUncustom = null;
    target.tvCustom = null;
    target.tvCustomorder = null;
    target.refreshLayout = null;
    target.rlChannel = null;
  }
}
