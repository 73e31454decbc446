/*
 * Collects a bank card photo, the bank name and the card number, and keeps each one in the hosting
 * CommitOrderActivity instead of in this fragment. Two text watchers copy trimmed field text into
 * the activity on every edit. Tapping the image asks the activity for a picked image; on success
 * the returned relative url is shown with the server base prefixed and saved through
 * setBankCardPhoto. fillBankInfo reads the saved values back into the bound views and needs
 * onCreateView to have run first.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.ui.activities.CommitOrderActivity;
import cn.com.gallelia.carfinance.ui.fragments.base.BaseFragment;

import com.bumptech.glide.Glide;

public class FragmentCommitOrder3 extends BaseFragment<BasePresenter> implements ActionCallback {
    @Bind(R.id.iv_bank)
    ImageView ivBank;
    @Bind(R.id.et_bankname)
    EditText etBankname;
    @Bind(R.id.et_bank_num)
    EditText etBankNum;
    private CarDetail carDetail;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind comes right after inflating so the bound fields exist before anything
        // else reads them.
        View view = inflater.inflate(R.layout.fragment_commitorder3, null);
        ButterKnife.bind(this, view);

        // Reads the CarDetail that newInstance stored under "data". Without those arguments this
        // line throws.
        carDetail = (CarDetail) getArguments().getSerializable("data");
        return view;
    }


    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }


    /**
     * Storing the CarDetail as an argument lets it survive the fragment being recreated;
     * onCreateView reads it back.
     */
    public static FragmentCommitOrder3 newInstance(CarDetail carDetail) {
        FragmentCommitOrder3 fragment = new FragmentCommitOrder3();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", carDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Each change to the bank name is trimmed and sent to the activity, so the activity holds
        // the latest text. For example, " Bank A " is stored as "Bank A".
        etBankname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((CommitOrderActivity) getActivity()).setBankName(etBankname.getText().toString().trim());
            }
        });

        // Works the same way as the name watcher, for the card number through setBankCardNumber.
        // Setting text in fillBankInfo also fires it.
        etBankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((CommitOrderActivity) getActivity()).setBankCardNumber(etBankNum.getText().toString().trim());
            }
        });
    }

    /**
     * The image and the stored photo url change only in onSuccess. The bank placeholder serves
     * both while the image loads and if loading fails.
     */
    @OnClick(R.id.iv_bank)
    void pickBankPhoto() {
        ((CommitOrderActivity) getActivity()).pickImage(new CommitOrderActivity.PickResultCallback() {
            @Override
            public void onSuccess(String url) {
                Glide.with(getActivity()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + url).placeholder(R.mipmap.bank)
                        .error(R.mipmap.bank).into(ivBank);
                ((CommitOrderActivity) getActivity()).setBankCardPhoto(url);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so fillBankInfo may only be called while the fragment's view
        // exists.
        ButterKnife.unbind(this);
    }

    // Restores the bank card photo, bank name and card number already stored in the activity
    public void fillBankInfo() {
        // The stored photo value is a relative path, and the server base is prefixed here just as
        // pickBankPhoto does on success.
        Glide.with(getActivity()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + ((CommitOrderActivity) getActivity()).getBankCardPhoto())
                .placeholder(R.mipmap.bank).error(R.mipmap.bank).into(ivBank);
        etBankname.setText(((CommitOrderActivity) getActivity()).getBankName());
        // Both setText calls fire the watchers from initViews, which write the same trimmed values
        // back to the activity.
        etBankNum.setText(((CommitOrderActivity) getActivity()).getBankCardNumber());
    }
}
