/*
 * Help center screen whose three rows each open WebViewActivity with the title and url of a
 * different WebLinks.WebPage entry: SERVICE, HELP or QUESTION. Each tap starts a new activity with
 * only those two extras, and the screen keeps no state of its own.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.WebLinks;
import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity<BasePresenter> implements ActionCallback {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_rule)
    RelativeLayout rlRule;
    @Bind(R.id.rl_new)
    RelativeLayout rlNew;
    @Bind(R.id.rl_question)
    RelativeLayout rlQuestion;


    /**
     * A base presenter with this activity as its callback; the screen makes no requests of its
     * own.
     */
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_helpcenter;
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvTitle.setText("帮助中心");
    }

    @OnClick(R.id.rl_rule)
    void rlRule(){
        // WebViewActivity is given the "title" and "url" extras; each row only chooses which
        // WebPage supplies them.
        Intent webIntent = new Intent(this, WebViewActivity.class);
        webIntent.putExtra("title", WebLinks.WebPage.SERVICE.getTitle());
        webIntent.putExtra("url", WebLinks.WebPage.SERVICE.getUrl());
        startActivity(webIntent);
    }

    @OnClick(R.id.rl_new)
    void rlNew(){
        // Same launch as rlRule, with the HELP page.
        Intent webIntent = new Intent(this, WebViewActivity.class);
        webIntent.putExtra("title", WebLinks.WebPage.HELP.getTitle());
        webIntent.putExtra("url", WebLinks.WebPage.HELP.getUrl());
        startActivity(webIntent);
    }

    @OnClick(R.id.rl_question)
    void rlQuestion(){
        // Same launch again, with the QUESTION page.
        Intent webIntent = new Intent(this, WebViewActivity.class);
        webIntent.putExtra("title", WebLinks.WebPage.QUESTION.getTitle());
        webIntent.putExtra("url", WebLinks.WebPage.QUESTION.getUrl());
        startActivity(webIntent);
    }
}
