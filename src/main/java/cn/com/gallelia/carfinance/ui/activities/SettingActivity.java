/*
 * Settings screen with an about entry and a logout action. Whether a member is cached decides if
 * the logout text is shown. Logging out is confirmed through a dialog; it then unbinds the push
 * alias, clears the cached member and MyApplication.memberNo, broadcasts ToggleState(false) on
 * RxBus and closes the screen.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.event.ToggleState;
import cn.com.gallelia.carfinance.presenter.BlankPresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.DialogHelper;
import cn.com.gallelia.carfinance.util.RxBus;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.PlaceholderListView;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import com.igexin.sdk.PushManager;

/**
 * 设置+关于我们
 */

public class SettingActivity extends BaseActivity implements PlaceholderListView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_about)
    TextView tvAbout;
    @Bind(R.id.tv_logout)
    TextView tvLogout;

    @Override
    protected BlankPresenter createPresenter() {
        return new BlankPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);

        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        tvTitle.setText("设置");
        tvAbout.setText("关于" + getResources().getString(R.string.app_name));

        // Login state is read from the cache only once here, so the logout text reflects the state
        // at the time the screen opened.
        MemberBean member = CacheUtils.get("member",MemberBean.class);
        if(member != null){
            tvLogout.setVisibility(View.VISIBLE);
        }else {
            tvLogout.setVisibility(View.GONE);
        }

    }

    /**
     * Opens AboutUsActivity whether or not a member is cached.
     */
    @OnClick(R.id.ll_about)
    void llAbout(){
        startActivity(new Intent(this,AboutUsActivity.class));
    }

    @OnClick(R.id.tv_logout)
    void logout(){
        // The cache is read again at click time, and nothing happens without a member; this final
        // copy is the one the dialog callback uses.
        final MemberBean member = CacheUtils.get("member",MemberBean.class);
        if(member != null){
            DialogHelper.getInstance().showLogoutDialog(this, new DialogHelper.LogoutListener() {
                @Override
                public void onLogout() {
                    //解绑个推
                    if(member != null && !TextUtils.isEmpty(member.getMemberNo())){
                        // Unbinds the member number alias from the push service; the current time
                        // in milliseconds, as a string, is passed as the last argument.
                        PushManager.getInstance().unBindAlias(SettingActivity.this, member.getMemberNo(), true, System.currentTimeMillis()+"");
                    }

                    // The cache and the member number are cleared before ToggleState is posted, so
                    // subscribers already see a logged-out state.
                    CacheUtils.put("member",null);
                    MyApplication.memberNo = "";

                    //修改登录状态
                    RxBus.getInstance().post(new ToggleState(false));
                    // The settings screen closes only after the logged-out state has been posted.
                    finish();
                }
            });
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
