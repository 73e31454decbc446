/*
 * Drives phone sign-in with two requests for a MemberDetailView. sendVerifyCode asks the server
 * for a verification code for the phone, and login then sends that phone and code and gets back a
 * MemberBean. Both wrap their request in showLoading and hideLoading. The first signs its request
 * with an MD5 digest; the second sends a fixed invitation code and phone type.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.MemberDetailView;
import cn.com.gallelia.carfinance.module.MemberBean;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Date;
import java.util.Map;

public class LoginPresenter extends BasePresenter<MemberDetailView> {


    public LoginPresenter(MemberDetailView view) {
        super(view);
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(String phone) {
        // The timestamp is milliseconds since the epoch, boxed as a Long; this one value feeds
        // both the signature and the time parameter, so it must not be read twice.
        Long timel= new Date().getTime();
        // request signature: MD5 of phone + timestamp + signing key
        String sign= EncryptUtils.encryptMD5ToString(phone+timel+"YOUR_SIGN_KEY");

        // type and tag are sent as the strings "2" and "1", unlike login's phoneType, which is an
        // int. showLoading comes after the map is built here, while login calls it first; either
        // way it runs before subscribe.
        Map<String, Object> params = new ParamsBuilder("phone", "time","sign","type","tag").values(phone,timel,sign,"2","1").build();
        view.showLoading();

        // The raw ResultSubscriber leaves the result type open, so onSuccess receives a plain
        // Object and forwards it unchanged.
        subscribe(api.sendVerificationCode(params), new ResultSubscriber() {

            @Override
            public void onSuccess(Object result) {
              view.onSuccess(result);
            }

            @Override
            public void onFailMessage(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }

    /**
     * 登录
     */
    public void login(String phone,String veCode) {
        view.showLoading();

        // The invitation code is always sent empty, clientId comes from MyApplication.clientId, and
        // phoneType is always the integer 2.
        Map<String, Object> params = new ParamsBuilder("phone", "veCode", "invitationCode", "clientId", "phoneType")
                .values(phone, veCode, "", MyApplication.clientId, 2)
                .build();

        subscribe(api.login(params), new ResultSubscriber<MemberBean>() {

            @Override
            public void onSuccess(MemberBean member) {
                view.showMember(member);
            }

            // Login failures go to showMessage, whereas sendVerifyCode reports them through
            // onFailure.
            @Override
            public void onFailMessage(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onFinish() {
                view.hideLoading();
            }
        });
    }
}
