/*
 * Receives a single WalletHomeBean, and declares no failure callback of its own.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.WalletHomeBean;

public interface WalletHomeView extends ActionCallback {
    void showWalletHome(WalletHomeBean bean);
}
