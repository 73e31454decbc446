package cn.com.gallelia.carfinance.util;

import android.app.Activity;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.app.AppConstants;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;

import java.util.Map;

/**
 * Pays an order through the server's pay endpoint, with the server's pay type for the channel
 * (AppConstants.PayType: 0 Alipay, 1 WeChat, 2 balance, 3 Alipay plus balance, 4 WeChat plus
 * balance). The server settles what the balance covers itself and bills the rest through Alipay or
 * WeChat; its answer says whether the order is paid.
 */
public class PayManager extends BasePresenter {

    public interface PayCallback {
        void onSuccess(int channel);

        void onFailure(int channel, int code, String msg);
    }

    private static PayManager instance;

    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void pay(Activity activity, final int channel, String orderNo, String amount, final PayCallback callback) {
        // With no cached member, memberNo is sent as an empty string.
        MemberBean member = CacheUtils.get("member", MemberBean.class);
        // Keys and values pair by position; payType carries the server's type for the channel, not
        // the channel number.
        Map<String, Object> params = new ParamsBuilder("memberNo", "orderNo", "payType", "amount")
                .values(member == null ? "" : member.getMemberNo(), orderNo, AppConstants.PayType.getTypeByCode(channel), amount)
                .build();
        // Every channel goes through this one endpoint; the server decides the split between
        // balance and Alipay or WeChat.
        subscribe(api.getAliPayOrderString(params), new ResultSubscriber<String>() {
            @Override
            public void onSuccess(String paymentNo) {
                // The returned payment number is not passed on; success only reports the channel.
                callback.onSuccess(channel);
            }

            @Override
            public void onFailMessage(String msg) {
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(channel, code, msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
