/*
 * Adds callbacks to ActionCallback for an untyped success object, a failure message, a plain
 * message to show and a list of AddInfoBean items.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.AddInfoBean;

import java.util.List;

/**
 * 说明:资料添加(补充资料)
 */
public interface AddInfoView extends ActionCallback {
    void onSuccess(Object obj);
    void onFailure(String msg);
    void showMessage(String msg);
    void showList(List<AddInfoBean> list);
}
