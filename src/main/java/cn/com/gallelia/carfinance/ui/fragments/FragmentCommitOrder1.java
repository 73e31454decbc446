/*
 * Collects the applicant's name, ID number and the front and back ID-card photos for a later step
 * of the order, and pushes each value into CommitOrderActivity as soon as it changes. The text
 * watchers added in initViews copy the trimmed text on every edit, and the photo handlers hand a
 * callback to the activity's pickImage, whose success result is both shown and stored.
 * restoreSavedData goes the other way, reading the activity's stored values back into the views,
 * so it needs the views bound first.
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

public class FragmentCommitOrder1 extends BaseFragment<BasePresenter> implements ActionCallback {
    @Bind(R.id.iv_id_front)
    ImageView ivIdFront;
    @Bind(R.id.iv_id_back)
    ImageView ivIdBack;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_idcard)
    EditText etIdcard;
    /**
     * Read from the "data" argument, so the fragment must be built through newInstance or
     * getArguments returns null.
     */
    private CarDetail carDetail;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_commitorder1, null);
        ButterKnife.bind(this, v);
        carDetail = (CarDetail) getArguments().getSerializable("data");
        return v;
    }

    @Override
    protected BasePresenter createPresenter() {
        // A plain presenter with this fragment as callback; no data is loaded through it here.
        return new BasePresenter<ActionCallback>(this);
    }

    public static FragmentCommitOrder1 newInstance(CarDetail carDetail) {
        FragmentCommitOrder1 currentFragment = new FragmentCommitOrder1();
        Bundle args = new Bundle();
        args.putSerializable("data", carDetail);
        currentFragment.setArguments(args);
        return currentFragment;
    }

    @Override
    protected void initViews() {

        // Reads the whole field instead of the change, and trims it, so the activity never stores
        // leading or trailing spaces; an emptied field stores an empty string.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit, including setText in restoreSavedData, which therefore writes
            // the restored values back trimmed.
            @Override
            public void afterTextChanged(Editable s) {
                ((CommitOrderActivity) getActivity()).setRealname(etName.getText().toString().trim());
            }
        });
        etIdcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ((CommitOrderActivity) getActivity()).setIdcard(etIdcard.getText().toString().trim());
            }
        });
    }

    @OnClick(R.id.iv_id_front)
    void front() {
        ((CommitOrderActivity) getActivity()).pickImage(new CommitOrderActivity.PickResultCallback() {
            @Override
            public void onSuccess(String data) {
                // The picked image's returned path is appended to the image server base; the blank
                // front picture stays as placeholder and as fallback when loading fails.
                Glide.with(getActivity()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + data).placeholder(
                        R.mipmap.id_front)
                        .error(
                                R.mipmap.id_front)
                        .into(
                                ivIdFront);
                ((CommitOrderActivity) getActivity()).setImgIdcardFront(data);
            }

            // A failed pick leaves both the shown image and the stored front path unchanged.
            @Override
            public void onFailure(String e) {

            }
        });
    }

    @OnClick(R.id.iv_id_back)
    void back() {
        ((CommitOrderActivity) getActivity()).pickImage(new CommitOrderActivity.PickResultCallback() {
            @Override
            public void onSuccess(String data) {
                // Same flow as front, but with the reverse-side picture and setImgIdcardBack.
                Glide.with(getActivity()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + data).placeholder(
                        R.mipmap.id_reverse)
                        .error(
                                R.mipmap.id_reverse)
                        .into(
                                ivIdBack);
                ((CommitOrderActivity) getActivity()).setImgIdcardBack(data);
            }

            // A failed pick keeps the previous back image and path.
            @Override
            public void onFailure(String e) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Fills the views from values kept by the activity, for instance after this page's views were
     * recreated; a path that cannot be loaded shows the default ID picture.
     */
    public void restoreSavedData() {
        Glide.with(getActivity()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + ((CommitOrderActivity) getActivity()).getImgIdcardFront()).placeholder(
                R.mipmap.id_front)
                .error(
                        R.mipmap.id_front)
                .into(
                        ivIdFront);
        Glide.with(getActivity()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + ((CommitOrderActivity) getActivity()).getImgIdcardBack()).placeholder(
                R.mipmap.id_reverse)
                .error(
                        R.mipmap.id_reverse)
                .into(
                        ivIdBack);
        // setText fires the watchers from initViews, so the activity receives the same values
        // again, trimmed.
        etName.setText(((CommitOrderActivity) getActivity()).getRealname());
        etIdcard.setText(((CommitOrderActivity) getActivity()).getIdcard());
    }
}
