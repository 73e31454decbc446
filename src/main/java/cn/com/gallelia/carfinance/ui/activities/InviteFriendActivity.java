/*
 * Shows the cached member's avatar, name and QR code image, and shares an invitation built from
 * server data. initViews loads the images with Glide and asks ShareInvitePresenter2 for the invite
 * details. showShareInvite stores those details in shareInvite, and the share button later turns
 * them into a ShareBean for ShareHelper.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.presenter.ShareInvitePresenter2;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.ShareHelper;
import cn.com.gallelia.carfinance.view.ShareInviteOnlyView;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.ShareBean;
import cn.com.gallelia.carfinance.module.ShareInviteBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.widget.CircleTransform;

import com.bumptech.glide.Glide;

public class InviteFriendActivity extends BaseActivity<ShareInvitePresenter2> implements ShareInviteOnlyView {

    /**
     * Null until the presenter replies; with no cached member no request is made, so it stays null
     * and sharing does nothing.
     */
    private ShareInviteBean shareInvite;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_member)
    ImageView ivMember;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_qrcode)
    ImageView ivQrcode;
    @Bind(R.id.tv_share)
    TextView tvShare;

    private MemberBean member;

    @Override
    protected ShareInvitePresenter2 createPresenter() {
        return new ShareInvitePresenter2(this);
    }

    @OnClick(R.id.iv_back)
    void goBack() {
        finish();
    }

    @Override
    protected void initViews() {
        super.initViews();
        member = CacheUtils.get("member", MemberBean.class);
        if (member != null) {
            Glide.with(getApplicationContext()).load(member.getQrcode()).into(ivQrcode);
            // The avatar URL is the configured image server base joined with the member's avatar
            // path, and the image is passed through CircleTransform before display.
            Glide.with(getApplicationContext()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + member.getImgAvatar()).transform(new CircleTransform(getApplicationContext())).into(ivMember);
            tvName.setText(member.getRealname());

            presenter.loadShareInvite(member.getMemberNo());
        }
    }

    @Override
    public void showShareInvite(ShareInviteBean shareInviteBean) {
        shareInvite = shareInviteBean;
    }

    @OnClick(R.id.tv_share)
    void tvShare() {
        // A tap made before showShareInvite has supplied a non-null value is ignored.
        if (shareInvite == null) {
            return;
        }
        ShareBean share = new ShareBean();
        // Each invite field is copied to its share counterpart: content, title, the icon as image
        // and the redirect address as link.
        share.setContent(shareInvite.getShareContent());
        share.setTitle(shareInvite.getShareTitle());
        share.setImageUrl(shareInvite.getIconUrl());
        share.setUrl(shareInvite.getRedirectUrl());
        ShareHelper.share(this, share);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitefriend;
    }
}
