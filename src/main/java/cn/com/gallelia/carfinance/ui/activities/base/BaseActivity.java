/*
 * Gives each screen one setup order. onCreate builds the presenter, and then
 * setContentView(getLayoutId()) runs toolbar setup, view binding and the initViews hook, so
 * subclass hooks can use both the presenter and the bound views. Screens share one lazily built
 * loading dialog through showLoading and hideLoading, and title helpers that write into the
 * toolbar's own text views. onDestroy undoes the setup: it closes the dialog, unbinds the views
 * and detaches the presenter.
 */
package cn.com.gallelia.carfinance.ui.activities.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;

import com.hss01248.dialog.StyledDialog;

/**
 * Base screen: builds the presenter, inflates the layout from getLayoutId(), wires the toolbar and
 * binds views on every setContentView overload.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    /**
     * Set in every setContentView overload; it is the object onDestroy hands to
     * ButterKnife.unbind.
     */
    private   Context activityContext; //上下文
    private String  tag             = BaseActivity.class.getSimpleName(); //TAG.
    protected P presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is set, so initViews, which runs inside
        // setContentView, already sees a presenter.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    protected abstract P createPresenter();

    /**
     * 布局资源 id
     *
     */
    protected abstract int getLayoutId();

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The layout is inflated first, so findViewById in initToolbar and the ButterKnife binding
        // can find its views.
        super.setContentView(layoutResID);
        initToolbar();
        ButterKnife.bind(this);
        activityContext = this;
        // Only the layout-id overload calls the initViews() hook; screens that pass a View never
        // get it.
        initViews();
    }

    /**
     * Stays null when the layout lacks tv_title or tv_title_right, and setTitle and setRightTitle
     * then do nothing.
     */
    private TextView titleView,rightTitleView;

    /**
     * 设置toolbar
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        titleView = (TextView) findViewById(R.id.tv_title);
        rightTitleView = (TextView) findViewById(R.id.tv_title_right);
        // Layouts without a toolbar skip this block; getSupportActionBar is dereferenced only
        // here, right after a toolbar was installed as the action bar.
        if(toolbar!=null){
            // The built-in title is hidden because the title text goes into tv_title instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setNavigationIcon(R.mipmap.arrow_left);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
    /**
     * This String overload sits beside Activity's setTitle(CharSequence); a String argument picks
     * this one, while a CharSequence argument goes to the platform method and leaves tv_title
     * unchanged.
     */
    protected void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }
    protected void setRightTitle(String title) {
        if (rightTitleView != null) {
            rightTitleView.setText(title);
            // Each call replaces the listener, and taps are forwarded to onRightClick.
            rightTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightClick(v);
                }
            });
        }
    }
    /**
     * Empty by default; subclasses override it to react to taps on the right title.
     */
    protected void onRightClick(View v){

    }
    @Override
    public void setContentView(View view) {
        // Repeats the toolbar and binding setup of the layout-id overload.
        super.setContentView(view);
        initToolbar();
        ButterKnife.bind(this);
        activityContext = this;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initToolbar();
        ButterKnife.bind(this);
        activityContext = this;
    }


    /**
     * Holds at most one dialog; null means none has been built.
     */
    private Dialog loadingDialog;
    /**
     * 正在加载对话框
     */
    public void showLoading() {
        // A second call while a dialog exists does nothing, so the dialogs do not stack, and a
        // single hideLoading closes it however many times showLoading ran.
        if (loadingDialog == null) {
            View  dialogView     = View.inflate(getApplicationContext(), R.layout.loading_dialog, null);
            loadingDialog = StyledDialog.buildCustom(dialogView, Gravity.CENTER).setHasShadow(false).setTransparentBehind(false).show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            // Clearing the reference lets the next showLoading build a fresh dialog.
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A loading dialog still showing goes with the screen.
        hideLoading();
        // Clears the fields bound in setContentView.
        ButterKnife.unbind(activityContext);
        // createPresenter may return null, and detaching is skipped then.
        if (presenter != null) {
            presenter.detachView();
        }
    }


    /**
     * 布局绑定完成后调用
     */
    protected void initViews() {

    }

    protected void showToast(String text) {
        // Null or empty text shows no toast; the application context keeps the toast apart from
        // this screen.
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
