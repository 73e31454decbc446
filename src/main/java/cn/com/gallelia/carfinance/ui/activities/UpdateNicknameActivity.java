/*
 * Lets the user edit their nickname. The old name arrives in the "nickname" extra, and a clear
 * icon shows only while the trimmed text is non-empty. Tapping the right title checks the trimmed
 * text and passes the cached member's number and the new name to the presenter, which answers
 * through onSuccess or onFailure.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.event.ToggleState;
import cn.com.gallelia.carfinance.presenter.NicknamePresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.RxBus;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.StatusView;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

public class UpdateNicknameActivity extends BaseActivity<NicknamePresenter> implements StatusView {
    private MemberBean member;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.et_nickname)
    EditText etNickname;
    @Bind(R.id.iv_clear)
    ImageView ivClear;
    //原昵称
    private String originalNickname;
    //现在的昵称
    private String currentNickname;

    @Override
    protected NicknamePresenter createPresenter() {
        return new NicknamePresenter(this);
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
        // Both onRightClick and onSuccess use this cached member, so a "member" entry must be in
        // the cache before saving.
        member = CacheUtils.get("member", MemberBean.class);
        tvTitle.setText("昵称");
        setRightTitle("保存");
        originalNickname = getIntent().getStringExtra("nickname");
        // An absent or empty extra gives an empty field with the cursor at 0. Otherwise the cursor
        // goes after the last character, for example at 4 for a four-character name.
        etNickname.setText(!TextUtils.isEmpty(originalNickname) ? originalNickname : "");
        etNickname.setSelection(!TextUtils.isEmpty(originalNickname) ? originalNickname.length() : 0);
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The text is trimmed, so a field holding only spaces counts as empty and hides
                // the clear icon.
                currentNickname = etNickname.getText().toString().trim();
                ivClear.setVisibility(TextUtils.isEmpty(currentNickname) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.iv_clear)
    void clear() {
        etNickname.setText("");
        // Setting empty text also fires the watcher, which hides the icon. Either way,
        // currentNickname ends up empty.
        currentNickname = etNickname.getText().toString().trim();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updatenickname;
    }

    @Override
    protected void onRightClick(View v) {
        super.onRightClick(v);
        // The name is re-read from the field instead of relying on the watcher. Empty input stops
        // at the prompt, and no request is sent.
        currentNickname = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(currentNickname)) {
            showToast("请输入昵称");
            return;
        }
        presenter.updateNickname(member.getMemberNo(), currentNickname);
    }

    /**
     * The cached member is stored again with the new name. The ToggleState event tells other
     * subscribers to refresh, and the result intent returns the new name to the caller.
     */
    @Override
    public void onSuccess(Object data) {
        member.setNickname(currentNickname);
        CacheUtils.put("member", member);
        RxBus.getInstance().post(new ToggleState(true));
        showToast("提交成功");
        Intent result = getIntent();
        result.putExtra("nickname", currentNickname);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onFailure(String msg) {
        // The presenter's message is shown as given, and the screen stays open so the user can try
        // again.
        showToast(msg);
    }
}
