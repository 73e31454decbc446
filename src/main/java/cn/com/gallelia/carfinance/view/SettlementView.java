/*
 * Receives a single SettlementBean, and declares no failure callback of its own.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.SettlementBean;

public interface SettlementView extends ActionCallback {
    void showSettlement(SettlementBean bean);
}
