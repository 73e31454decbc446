/*
 * Shows one notice. initViews reads the Serializable "id" extra and asks the presenter for that
 * notice, and the presenter answers through showMsg, which fills in the title, time and body. The
 * header title is fixed text, while tvTitle2 carries the notice's own title.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.event.ToggleState;
import cn.com.gallelia.carfinance.presenter.MessageDetailPresenter;
import cn.com.gallelia.carfinance.util.RxBus;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.MsgView;
import cn.com.gallelia.carfinance.module.MsgBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;

import java.io.Serializable;

/**
 * 消息详情
 */
public class NoticeDetailActivity extends BaseActivity<MessageDetailPresenter> implements MsgView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title2)
    TextView tvTitle2;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;

    private Serializable noticeId;

    @Override
    protected MessageDetailPresenter createPresenter() {
        return new MessageDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noticedetail;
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

        tvTitle.setText("通知消息");
        // The id is passed through to the presenter as a Serializable without inspecting its type.
        noticeId = getIntent().getSerializableExtra("id");

        presenter.loadMessage(noticeId);

    }

    @Override
    public void showMsg(MsgBean msg) {
        if (msg != null) {
            tvTitle2.setText(msg.getTitle());
            tvTime.setText(msg.getPushTime());
            tvContent.setText(msg.getContent());
        }
        // Posted after every response, including a null message, so listeners on the bus receive
        // ToggleState(true) even when nothing was filled in.
        RxBus.getInstance().post(new ToggleState(true));
    }

}
