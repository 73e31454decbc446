/*
 * Ties a presenter, ButterKnife view binding and a loading dialog to a fragment's view lifecycle.
 * onViewCreated builds the presenter from createPresenter, binds views, then runs initViews and
 * loadData in that order. onDestroyView unbinds, detaches the presenter and closes any loading
 * dialog. Visibility hints set userVisible and call onUserVisible, which reloads data, or
 * onUserInvisible.
 */
package cn.com.gallelia.carfinance.ui.fragments.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;

import com.hss01248.dialog.StyledDialog;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    private String tag = BaseFragment.class.getSimpleName();
    private Context context;
    protected P presenter;
    protected boolean userVisible;
    private Dialog loadingDialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Made before binding and initViews, so subclass setup can already use presenter.
        presenter = createPresenter();
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        context = getActivity();
        initViews();
        // loadData also runs from onUserVisible, so a subclass may get it more than once for one
        // view.
        loadData();
    }

    /**
     * The loading dialog is built only while none is held; it is kept until hideLoading
     * discards it, at the latest when the view is destroyed.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = StyledDialog.buildCustom(View.inflate(getActivity(), R.layout.loading_dialog, null), Gravity.CENTER).setHasShadow(false).setTransparentBehind(false).show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            // Nulled so the next showLoading builds a new dialog.
            loadingDialog = null;
        }
    }

    protected abstract P createPresenter();

    protected abstract void initViews();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (presenter != null) {
            presenter.detachView();
        }
        // The detached presenter can no longer close a loading dialog, so it is closed here.
        hideLoading();
    }

    /**
     * 通过setUserVisibleHint控制用户是否可见，并分发可见/不可见回调。
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every call fires one of the two hooks, even when the value has not changed.
        if (getUserVisibleHint()) {
            userVisible = true;
            onUserVisible();
        } else {
            userVisible = false;
            onUserInvisible();
        }
    }

    /**
     * 用户可见的时候调用此方法，一个fragment也可以多次可见。
     */
    protected void onUserVisible() {
        loadData();
    }

    /**
     * 用户不可见的时候调用此方法，一个fragment也可以多次不可见。
     */
    protected void onUserInvisible() {

    }

    /**
     * 数据加载，由子类按需实现。
     */
    protected void loadData() {
    }

    protected void showToast(String message) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
