/*
 * Real-name verification screen: the user enters a name and ID number, picks front and back ID
 * photos, and submits all four to the presenter. initViews reads the cached member. When its
 * examine status is 2, the text fields are locked, submit is hidden and the stored record is
 * fetched and shown through showRecord. Photo picks go through ImagePicker, which receives
 * activity results from onActivityResult. Each picked image name is kept and previewed from the
 * image server. A successful submission sets RESULT_OK, posts a ToggleState(true) event and closes
 * the screen.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.event.ToggleState;
import cn.com.gallelia.carfinance.module.CommitOrderRecordBean;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.presenter.IdcardOrderPresenter;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.ImagePicker;
import cn.com.gallelia.carfinance.util.RxBus;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.CommitOrderRecordView;

import com.bumptech.glide.Glide;

/**
 * 实名认证界面
 */
public class CertificateActivity extends BaseActivity<IdcardOrderPresenter> implements CommitOrderRecordView{

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_idcard)
    EditText etIdcard;
    @Bind(R.id.iv_id_front)
    ImageView ivIdFront;
    @Bind(R.id.iv_id_back)
    ImageView ivIdBack;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Stays null until the first pick starts, so onActivityResult skips forwarding before then.
     */
    private ImagePicker imagePicker;
    /**
     * Image names are set only in a successful pick callback. tvCommit refuses to submit while
     * either one is null or empty.
     */
    private String frontImage;//身份证正面照
    private String backImage;//身份证反面照
    private String realName;
    private String idCard;
    private MemberBean member;
    /**
     * 实名认证状态，为 2 时不可再编辑和提交
     */
    private int examineStatus;


    @Override
    protected IdcardOrderPresenter createPresenter() {
        return new IdcardOrderPresenter(this);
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
        tvTitle.setText("实名认证");
        // Requires a cached member, because its status and member number are read directly here
        // and again in tvCommit.
        member = CacheUtils.get("member", MemberBean.class);
        examineStatus = member.getStatusExamine();
        // Status 2 makes the screen read-only. The saved record is shown instead of being edited.
        if (2 == examineStatus){
            etName.setEnabled(false);
            etIdcard.setEnabled(false);
            // The stored record arrives later through showRecord.
            presenter.loadCommitOrderRecord(member.getMemberNo());
            tvCommit.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_commit)
    void tvCommit(){
        // Both inputs are trimmed, so whitespace-only text counts as empty. The checks run in the
        // order name, ID number, front photo, back photo, and only the first missing item is
        // reported.
        idCard = etIdcard.getText().toString().trim();
        realName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(realName)){
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)){
            showToast("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(frontImage)){
            showToast("请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(backImage)){
            showToast("请上传身份证反面照");
            return;
        }
        // The result comes back through onSuccess on this view.
        presenter.uploadIdcard(member.getMemberNo(), realName, idCard, frontImage, backImage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate;
    }

    @OnClick(R.id.iv_id_front)
    void front(){
        // Picking is ignored while the record is read-only. examineStatus is still 0 if
        // initViews has not run yet.
        if (2 != examineStatus) {
            imagePicker = ImagePicker.getInstance();
            // On success the preview is loaded from the server base URL plus the returned image
            // name, with the front placeholder shown while loading and on error. On failure
            // frontImage keeps its earlier value.
            imagePicker.pickPhoto(this, new ImagePicker.PhotoPickCallback() {
                @Override
                public void onSuccess(String imageName) {
                    Glide.with(getApplicationContext()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + imageName)
                            .placeholder(R.mipmap.id_front).error(R.mipmap.id_front).into(ivIdFront);
                    frontImage = imageName;
                }

                @Override
                public void onFailure(String error) {
                    showToast(error);
                }
            });
        }
    }

    @OnClick(R.id.iv_id_back)
    void back(){
        // Same read-only guard as front. It fills backImage and the back preview instead.
        if (2 != examineStatus) {
            imagePicker = ImagePicker.getInstance();
            imagePicker.pickPhoto(this, new ImagePicker.PhotoPickCallback() {
                @Override
                public void onSuccess(String imageName) {
                    Glide.with(getApplicationContext()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + imageName)
                            .placeholder(R.mipmap.id_reverse).error(R.mipmap.id_reverse).into(ivIdBack);
                    backImage = imageName;
                }

                @Override
                public void onFailure(String error) {
                    showToast(error);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are passed on only once a pick has created the picker. Other activity
        // results are ignored here.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // RESULT_OK tells the launching screen that submission succeeded. The ToggleState(true)
        // event reaches any RxBus subscribers before this screen finishes.
        setResult(RESULT_OK);
        RxBus.getInstance().post(new ToggleState(true));
        showToast("提交成功");
        finish();
    }

    @Override
    public void showRecord(CommitOrderRecordBean recordBean) {
        // Fills the fields and previews from the saved record only. frontImage and backImage are
        // left unset, which is harmless because submit is hidden in the status-2 case that loads
        // this record.
        etName.setText(recordBean.getRealname());
        etIdcard.setText(recordBean.getIdcard());
        Glide.with(getApplicationContext()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + recordBean.getImgIdcardFront())
                .placeholder(R.mipmap.id_front).error(R.mipmap.id_front).into(ivIdFront);
        Glide.with(getApplicationContext()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + recordBean.getImgIdcardBack())
                .placeholder(R.mipmap.id_reverse).error(R.mipmap.id_reverse).into(ivIdBack);
    }
}
