/*
 * Receives a CarDetail, a ConsultBean or a failure message string, on top of the ActionCallback
 * members.
 */
package cn.com.gallelia.carfinance.view;

import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.module.ConsultBean;

public interface CarDetailConsultView extends ActionCallback {
    void showCarDetail(CarDetail bean);
    void showConsult(ConsultBean bean);
    void onFailure(String msg);
}
