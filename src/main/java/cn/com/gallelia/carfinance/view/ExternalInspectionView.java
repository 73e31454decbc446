/*
 * Receives one ExternalInspectionBean or a failure message string, extending ActionCallback with
 * these two callbacks.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.ExternalInspectionBean;

/**
 * 说明:验车
 */
public interface ExternalInspectionView extends ActionCallback {
    void showInspection(ExternalInspectionBean bean);
    void onFailure(String msg);
}
