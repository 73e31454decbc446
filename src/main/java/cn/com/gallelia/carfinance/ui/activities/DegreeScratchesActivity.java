/*
 * Shows a list of interior defect entries passed in by the caller and hands the list back as the
 * activity result when the user leaves. The title depends on the "type" extra. The submit button,
 * the toolbar's navigation icon and the back key all run saveResult first, so every exit path
 * returns the same data.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.DegreeScratchesAdapter;
import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.module.ConfigBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.widget.GridSpacingItemDecoration;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

public class DegreeScratchesActivity extends BaseActivity<BasePresenter> implements ActionCallback {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.bt_submit)
    Button submit;

    private int type;
    private ArrayList<ConfigBean.InteriorDefect> datas;

    /**
     * Passed to setResult as the result code when the list is not empty.
     */
    public final int resultCode = 0x1011;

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
        return R.layout.activity_degree_scratches;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initViews() {
        super.initViews();
        // A missing extra gives -1, which falls through to the return-check title.
        type = getIntent().getIntExtra("type", -1);
        // types 1 and 3 are pick-up checks, the rest are return checks
        if (type == 1 || type == 3) {
            tvTitle.setText("取车验车-内部检查");
        } else {
            tvTitle.setText("还车验车-内部检查");
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar's navigation icon works like submit: it saves the result and then finishes.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        datas = getIntent().getParcelableArrayListExtra("datas");
        // A missing or empty extra becomes an empty list, so the adapter never gets null.
        if (EmptyUtils.isEmpty(datas)) {
            datas = new ArrayList<>(0);
        }
        DegreeScratchesAdapter adapter = new DegreeScratchesAdapter(R.layout.item_degree_scratches, datas, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(0, SizeUtils.dp2px(1), 1));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.bt_submit)
    public void submit() {
        saveResult();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate, after super.onDestroy() has run.
        ButterKnife.unbind(this);
    }

    @Override
    public void onBackPressed() {
        // Sets the result before super.onBackPressed() finishes the activity, so the caller
        // receives it.
        saveResult();
        super.onBackPressed();
    }

    private void saveResult() {
        // With an empty list no result is set, so the caller sees the default cancelled result
        // with no data.
        if (EmptyUtils.isNotEmpty(datas)) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("datas", datas);
            setResult(resultCode, intent);
        }
    }
}
