/*
 * Receives a list of PhoneBean items or a failure message string, extending ActionCallback with
 * two callbacks.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.PhoneBean;

import java.util.List;

/**
 * 说明:号码
 */
public interface PhoneListView extends ActionCallback {
    void showList(List<PhoneBean> list);
    void onFailure(String msg);
}
