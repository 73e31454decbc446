/*
 * Runs the message center screen. It reads the cached member once in initViews and asks the
 * MemberPresenter for that member's unread count on every resume. As this activity's CountView, it
 * shows the count through showCount. Opening the notice list needs a cached member; without one,
 * the login screen opens and this one closes. Phone consultation opens regardless of login.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.presenter.MemberPresenter;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.CountView;

public class MsgCenterActivity extends BaseActivity<MemberPresenter> implements CountView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_service)
    LinearLayout llService;
    @Bind(R.id.ll_notice)
    LinearLayout llNotice;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    @Bind(R.id.tv_unread)
    TextView tvUnread;
    //会员
    private MemberBean member;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msgcenter;
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //使状态栏透明
        StatusBarUtils.setTranslucent(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Read only once here; onResume and llNotice both use this value and never reload it.
        member = CacheUtils.get("member", MemberBean.class);
        tvTitle.setText("消息中心");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no cached member no count is requested, so tvUnread keeps the state its layout
        // gives it.
        if(member!=null){
            presenter.loadUnreadCount(member.getMemberNo());
        }
    }

    @OnClick(R.id.ll_notice)
    void llNotice() {
        if(member==null){
            startActivity(new Intent(this, LoginActivity.class));
            // finish removes this screen from the back stack, so backing out of login does not
            // return here.
            finish();
        }else{
            startActivity(new Intent(this, NoticeListActivity.class));
        }
    }

    @OnClick(R.id.ll_phone)
    void llPhone() {
        startActivity(new Intent(this, PhoneConsultActivity.class));
    }

    @Override
    public void showCount(Integer count) {
        // A count of 0 hides the label, though the text is still set; for example, 3 gives 3条未读消息.
        tvUnread.setVisibility(count>0?View.VISIBLE:View.GONE);
        tvUnread.setText(count + "条未读消息");
    }
}
