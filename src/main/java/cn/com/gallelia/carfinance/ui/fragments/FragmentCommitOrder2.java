/*
 * Collects the driving-licence front and back photos and the licence number. Each value is written
 * straight into the hosting CommitOrderActivity rather than kept here. Tapping an image asks the
 * activity to pick one; on success its callback hands back a relative url, which is shown through
 * Glide with the server base prefixed and stored through an activity setter. The number field
 * pushes its trimmed text on every edit. fillDriveInfo runs the other way, reading the activity's
 * values back into the views, so the views must already be bound by onCreateView.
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

public class FragmentCommitOrder2 extends BaseFragment<BasePresenter> implements ActionCallback {
    @Bind(R.id.iv_drive_front)
    ImageView ivDriveFront;
    @Bind(R.id.iv_drive_back)
    ImageView ivDriveBack;
    @Bind(R.id.et_drive_num)
    EditText etDriveNum;
    private CarDetail carDetail;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent. ButterKnife.bind must follow before any bound
        // field is touched, and the unbind in onDestroyView nulls those fields again.
        View view = inflater.inflate(R.layout.fragment_commitorder2, null);
        ButterKnife.bind(this, view);

        // The bundle holds the CarDetail stored by newInstance under the key "data". A fragment
        // made any other way has null arguments, and this line throws.
        carDetail = (CarDetail) getArguments().getSerializable("data");
        return view;
    }


    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }


    /**
     * Stores the car detail as a Serializable argument so it survives the system recreating the
     * fragment; onCreateView reads it back under the same key.
     */
    public static FragmentCommitOrder2 newInstance(CarDetail carDetail) {
        FragmentCommitOrder2 fragment = new FragmentCommitOrder2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", carDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Every edit fires afterTextChanged, including setText from fillDriveInfo, which sends the
        // trimmed text to the activity. For example, typing "  AB12 " stores "AB12".
        etDriveNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((CommitOrderActivity) getActivity()).setDrivingNo(etDriveNum.getText().toString().trim());
            }
        });
    }

    @OnClick(R.id.iv_drive_front)
    void front() {
        ((CommitOrderActivity) getActivity()).pickImage(new CommitOrderActivity.PickResultCallback() {
            @Override
            public void onSuccess(String url) {
                // The licence placeholder is passed both to placeholder and error, so the same image
                // shows while loading and if loading fails.
                Glide.with(getActivity()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + url).placeholder(R.mipmap.drive_front)
                        .error(R.mipmap.drive_front).into(ivDriveFront);
                ((CommitOrderActivity) getActivity()).setImgDrivingFront(url);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * Mirrors front for the back image: the same pick flow, with the reverse placeholder used for
     * both loading and error, and the url saved through setImgDrivingBack.
     */
    @OnClick(R.id.iv_drive_back)
    void back() {
        ((CommitOrderActivity) getActivity()).pickImage(new CommitOrderActivity.PickResultCallback() {
            @Override
            public void onSuccess(String url) {
                Glide.with(getActivity()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + url).placeholder(R.mipmap.drive_reverse)
                        .error(R.mipmap.drive_reverse).into(ivDriveBack);
                ((CommitOrderActivity) getActivity()).setImgDrivingBack(url);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. After this, fillDriveInfo must not be called
        // until the view is created again.
        ButterKnife.unbind(this);
    }

    // Restores the licence images and number already stored in the activity
    public void fillDriveInfo() {
        // Each url is the server base plus the stored relative path, which is the same form that
        // front and back save on success.
        Glide.with(getActivity()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + ((CommitOrderActivity) getActivity()).getImgDrivingFront())
                .placeholder(R.mipmap.drive_front).error(R.mipmap.drive_front).into(ivDriveFront);
        Glide.with(getActivity()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + ((CommitOrderActivity) getActivity()).getImgDrivingBack())
                .placeholder(R.mipmap.drive_reverse).error(R.mipmap.drive_reverse).into(ivDriveBack);
        // This setText also fires the watcher from initViews, which writes the trimmed number back
        // to the activity.
        etDriveNum.setText(((CommitOrderActivity) getActivity()).getDrivingNo());
    }
}
