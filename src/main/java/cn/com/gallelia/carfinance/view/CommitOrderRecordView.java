/*
 * Receives a CommitOrderRecordBean or an untyped success object, and declares no failure callback
 * of its own.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.CommitOrderRecordBean;

public interface CommitOrderRecordView extends ActionCallback {
    void showRecord(CommitOrderRecordBean bean);
    void onSuccess(Object obj);
}
