/*
 * Receives a CommitOrderRecordBean, an untyped success object or a failure message; unlike
 * CommitOrderRecordView, it has a failure callback.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.CommitOrderRecordBean;

/**
 * 说明:提交订单记录
 */
public interface CommitOrderRecordDetailView extends ActionCallback {
    void showRecord(CommitOrderRecordBean bean);
    void onSuccess(Object obj);
    void onFailure(String msg);
}
