/*
 * Receives a list of WalletInfoBean items or a failure message string, extending ActionCallback
 * with two callbacks.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.WalletInfoBean;

import java.util.List;

/**
 * 说明:钱包(列表)
 */
public interface WalletInfoListView extends ActionCallback {
    void showList(List<WalletInfoBean> list);
    void onFailure(String msg);
}
