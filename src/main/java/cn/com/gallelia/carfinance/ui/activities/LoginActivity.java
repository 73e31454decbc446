/*
 * Login screen that uses a phone number and an SMS code. Text watchers on the two inputs switch
 * the backgrounds of the send-code and commit buttons. A tap on send-code asks LoginPresenter for
 * a code, and a tap on commit asks it to log in. The presenter answers through the
 * MemberDetailView callbacks: onSuccess starts the resend countdown, and showMember stores the
 * member, binds a push alias and broadcasts a ToggleState before closing the screen. phoneNumber
 * and verifyCode are shared by the watchers and the click handlers.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.WebLinks;
import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.event.ToggleState;
import cn.com.gallelia.carfinance.presenter.LoginPresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.CodeCountDownTimer;
import cn.com.gallelia.carfinance.util.RxBus;
import cn.com.gallelia.carfinance.view.MemberDetailView;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.igexin.sdk.PushManager;

/**
 *
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements MemberDetailView {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_countdown)
    TextView tvCountdown;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.tv_rules)
    TextView tvRules;
    @Bind(R.id.tv_private)
    TextView tvPrivate;

    /**
     * These hold the last trimmed text of each input; each watcher sets only its own field but
     * tests both, so the commit background always reflects the latest pair.
     */
    private String phoneNumber;
    private String verifyCode;
    private CodeCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvRules.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRules.getPaint().setAntiAlias(true);
        tvPrivate.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPrivate.getPaint().setAntiAlias(true);
        // The timer is built with 60000 ms in total, 1000 ms steps and the countdown view; it is
        // started only in onSuccess and cancelled in onDestroy.
        countDownTimer = new CodeCountDownTimer(60000, 1000, tvCountdown);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing the eleventh digit gives a length of 11, which turns the
                // send-code background to the "yes" shape. This length test is looser than the
                // regex check that sendCode applies.
                phoneNumber = etPhone.getText().toString().trim();
                if (!StringUtils.isEmpty(phoneNumber) && !StringUtils.isEmpty(verifyCode)) {
                    tvCommit.setBackgroundResource(R.drawable.shape_login_yes);
                } else {
                    tvCommit.setBackgroundResource(R.drawable.shape_login_no);
                }
                if (!StringUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 11) {
                    tvCountdown.setBackgroundResource(R.drawable.shape_login_yes);
                } else {
                    tvCountdown.setBackgroundResource(R.drawable.shape_login_no);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the code field turns the commit background back to "no" even when a
                // phone number is present.
                verifyCode = etCode.getText().toString().trim();
                if (!StringUtils.isEmpty(phoneNumber) && !StringUtils.isEmpty(verifyCode)) {
                    tvCommit.setBackgroundResource(R.drawable.shape_login_yes);
                } else {
                    tvCommit.setBackgroundResource(R.drawable.shape_login_no);
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    void goBack() {
        finish();
    }

    @OnClick(R.id.tv_commit)
    void toLogin() {
        // The fields are read again here instead of relying on the watcher values. They are then
        // checked in order, phone format first and then a non-empty code; each failure shows a
        // toast and returns without calling the presenter.
        phoneNumber = etPhone.getText().toString().trim();
        verifyCode = etCode.getText().toString().trim();
        if (!RegexUtils.isMobileSimple(phoneNumber)) {
            showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            showToast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
            return;
        }
        presenter.login(phoneNumber, verifyCode);
    }

    /**
     * Both link handlers open WebViewActivity with "title" and "url" extras taken from a WebLinks
     * page entry; only the entry differs.
     */
    @OnClick(R.id.tv_rules)
    void tvRules() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", WebLinks.WebPage.REGISTER.getTitle());
        intent.putExtra("url", WebLinks.WebPage.REGISTER.getUrl());
        startActivity(intent);
    }

    @OnClick(R.id.tv_private)
    void tv_private(){
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", WebLinks.WebPage.USER_PRIVATE.getTitle());
        intent.putExtra("url", WebLinks.WebPage.USER_PRIVATE.getUrl());
        startActivity(intent);
    }

    @OnClick(R.id.tv_countdown)
    void sendCode() {
        // Only the phone number is validated here; the countdown starts later, when the presenter
        // reports success.
        phoneNumber = etPhone.getText().toString().trim();
        if (!RegexUtils.isMobileSimple(phoneNumber)) {
            showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
            return;
        }
        presenter.sendVerifyCode(phoneNumber);
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onFailure(String msg) {
    }

    /**
     * The result object is not read; any success shows a toast and starts the countdown on
     * tvCountdown.
     */
    @Override
    public void onSuccess(Object result) {
        showToast("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f");
        countDownTimer.start();
    }

    @Override
    public void showMember(MemberBean member) {
        // An answer without a member logs nobody in.
        if (member == null) {
            return;
        }
        /* 为用户绑定别名 */
        if(member!=null&&!TextUtils.isEmpty(member.getMemberNo())){
            // The alias is the member number, and the third argument, a sequence string, is the
            // current time in milliseconds.
            PushManager.getInstance().bindAlias(
                    getApplicationContext(),   // 上下文
                    member.getMemberNo(),  // 别名
                    "" + System.currentTimeMillis()  // 序列号
            );
        }
        // The member number goes into a static field on MyApplication. The member is cached before
        // the ToggleState post because MainActivity's subscriber reloads the member from that
        // cache when the event arrives; posting first could let it read the old entry.
        MyApplication.memberNo=member.getMemberNo();
        showToast("\u767b\u5f55\u6210\u529f");
        CacheUtils.put("member", member);
        RxBus.getInstance().post(new ToggleState(true));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops timer ticks from touching tvCountdown after the screen is gone, and the
        // null check covers a destroy that happens before initViews ran.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
