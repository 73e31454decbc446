/*
 * Shows the cached member's profile (avatar, nickname, certification status, member type and
 * referrer) and lets the user change the avatar or nickname, start certification or open the
 * invite screen. onResume re-reads the "member" entry from CacheUtils each time the screen
 * returns. Every click handler except qrCode returns early when no member is cached. Results come
 * back through onActivityResult: request 1001 (certification) goes to finish, 1002 (nickname) goes
 * to the nickname label, and anything else goes to the image picker. When onSuccess is called, it
 * toasts and posts ToggleState(true) on RxBus.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.event.ToggleState;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.presenter.ProfilePresenter;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.ImagePicker;
import cn.com.gallelia.carfinance.util.RxBus;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.ResultView;
import cn.com.gallelia.carfinance.widget.CircleTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Acts as the ResultView of the ProfilePresenter built in createPresenter; the presenter field
 * used in rlHead is inherited from BaseActivity.
 */
public class MemberInfoActivity extends BaseActivity<ProfilePresenter> implements ResultView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rl_name)
    RelativeLayout rlName;
    @Bind(R.id.tv_mobile)
    ImageView tvMobile;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.rl_type)
    RelativeLayout rlType;
    @Bind(R.id.tv_invite)
    TextView tvInvite;
    @Bind(R.id.rl_invite)
    RelativeLayout rlInvite;
    /**
     * Snapshot from the cache, refreshed in each onResume; while it is null, the avatar, nickname
     * and certification handlers do nothing.
     */
    private MemberBean member;
    //上传头像
    private ImagePicker imagePicker;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_memberinfo;
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter(this);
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
        tvTitle.setText("会员信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, not once, so each return to this screen shows the currently
        // cached member.
        member = CacheUtils.get("member", MemberBean.class);
        if (member != null) {
            // The avatar URL is the serverUrl result followed by the member's image path. The
            // default head drawable shows while loading and on error, and the image passes through
            // CircleTransform.
            Glide.with(getApplicationContext())
                    .load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + member.getImgAvatar())
                    .placeholder(R.mipmap.member_default_head2)
                    .error(R.mipmap.member_default_head2)
                    .transform(new CircleTransform(this)).into(ivHead);

            tvNickname.setText(member.getNickname());
            // Maps statusExamine 0 to 3 to a label; for example, 2 gives 待认证. Any other value
            // leaves the text empty. rlName treats only 1 as already certified.
            tvName.setText(member.getStatusExamine() == 0 ? "未认证" :
                    1 == member.getStatusExamine() ? "已认证" :
                            2 == member.getStatusExamine() ? "待认证" :
                                    3 == member.getStatusExamine() ? "未通过" : "");
            // memberType 1, 2 and 3 each have a label; any other value shows an empty string.
            tvType.setText(1 == member.getMemberType() ? "普通会员" :
                    2 == member.getMemberType() ? "业务员" :
                            3 == member.getMemberType() ? "车务员" : "");

            // TextUtils.isEmpty covers both null and "", so either case shows 无.
            tvInvite.setText(TextUtils.isEmpty(member.getReferralName()) ? "无":member.getReferralName());
        }
    }

    /**
     * The picker is fetched on each tap, and onActivityResult hands results to it,
     * so the field must stay set until the pick returns.
     */
    @OnClick(R.id.rl_head)
    void rlHead() {
        if (member == null) return;
        imagePicker = ImagePicker.getInstance();
        imagePicker.pickPhoto(this, new ImagePicker.PhotoPickCallback() {
            @Override
            public void onSuccess(String imageFile) {
                // The picked image is shown at once, before the presenter's upload call; imageFile
                // is appended to the same prefix used in onResume.
                Glide.with(getApplicationContext())
                        .load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + imageFile)
                        .placeholder(R.mipmap.member_default_head2)
                        .error(R.mipmap.member_default_head2)
                        .transform(new CircleTransform(MemberInfoActivity.this)).into(ivHead);
                // Passes the member number of the member captured at tap time, together with the
                // picked image path, to the presenter.
                presenter.updateHeadImage(member.getMemberNo(), imageFile);
            }

            @Override
            public void onFailure(String errMsg) {
                // On failure only the message is shown; ivHead keeps whatever image it already
                // had.
                showToast(errMsg);
            }
        });
    }

    @OnClick(R.id.rl_nickname)
    void rlNickname() {
        if (member == null) return;
        Intent intent = new Intent(this, UpdateNicknameActivity.class);
        // A null or empty nickname is sent as "", so the edit screen always receives a non-null
        // extra.
        intent.putExtra("nickname", TextUtils.isEmpty(member.getNickname()) ? "" : member.getNickname());
        startActivityForResult(intent, 1002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked in order. Only a RESULT_OK for 1001 or 1002 is handled directly; every other
        // result, including a cancelled 1001 or 1002, goes to the image picker if one has been
        // created.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // A confirmed certification closes this screen instead of refreshing it.
            finish();
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // Only the label changes here; Android then runs onResume, which sets the text again
            // from the cached member.
            String nickname = data.getStringExtra("nickname");
            tvNickname.setText(nickname);
        } else if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.rl_name)
    void rlName() {
        if (member != null) {
            // Any status other than 1 opens certification, including pending (2) and rejected (3).
            if (1 != member.getStatusExamine()) {
                startActivityForResult(new Intent(this, CertificateActivity.class), 1001);
            } else {
                showToast("您已经通过认证");
            }
        }
    }

    @OnClick(R.id.rl_qrcode)
    void qrCode() {
        // Opens the invite screen even when no member is cached.
        startActivity(new Intent(this, InviteFriendActivity.class));
    }

    @Override
    public void onSuccess(Object object) {
        showToast("头像上传成功");
        // Broadcasts ToggleState(true) on RxBus to any subscriber.
        RxBus.getInstance().post(new ToggleState(true));
    }

}
