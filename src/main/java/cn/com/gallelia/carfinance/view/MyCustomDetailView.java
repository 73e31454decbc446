package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.MyCustomDetailBean;
import cn.com.gallelia.carfinance.module.MyOrderListBean;

import java.util.List;

/**
 * 说明:我的客户(详情)
 */
public interface MyCustomDetailView extends ActionCallback {
    /**
     * Customer detail; the order list arrives separately through showList.
     */
    void showDetail(MyCustomDetailBean bean);
    void onSuccess(Object obj);
    void onFailure(String msg);
    void showList(List<MyOrderListBean> list);
    /**
     * Kept apart from onSuccess so a repeal can be handled differently from other actions.
     */
    void onRepealed(Object obj);
}
