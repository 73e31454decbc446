/*
 * Shows one customer's details in a list header and pages through that customer's orders below it.
 * initViews builds the header and the adapter, then starts both requests through the presenter;
 * showDetail fills the header and showList fills the order list. pageNo is shared by loadOrders,
 * reloadOrders and showList: showList clears the rows when pageNo is 1 and advances pageNo only
 * when a page returns rows. showList also sets each row's button states from the member type, and
 * onItemChildClick acts on those states. onSuccess and onRepealed reload from page 1.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.FragmentCustomOrderAdapter;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.app.AppConstants.OrderStatus;
import cn.com.gallelia.carfinance.presenter.CustomerOrderPresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.DialogHelper;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.MyCustomDetailView;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.MyCustomDetailBean;
import cn.com.gallelia.carfinance.module.MyOrderListBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.widget.CircleTransform;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyCustomDetailActivity extends BaseActivity<CustomerOrderPresenter> implements MyCustomDetailView, BaseQuickAdapter.OnRecyclerViewItemChildClickListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MemberBean member;
    /**
     * Read from the launching intent's "id" extra, which MyCustomListActivity fills with the
     * tapped invite's member number; every detail and order request uses it.
     */
    private String customerId;
    private View headView;
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView phoneView;
    private TextView verifyStatusView;
    private ImageView verifyIcon;
    private ImageView idCardIcon;
    private ImageView drivingLicenseIcon;
    private ImageView bankCardIcon;
    private TextView supplementView;
    /**
     * Header text that is made visible only when page 1 returns no orders, and hidden again once
     * any page returns rows.
     */
    private TextView emptyView;

    private FragmentCustomOrderAdapter orderAdapter;
    /**
     * Backing list handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged; click positions index it directly.
     */
    private List<MyOrderListBean> orders = new ArrayList<>();
    /**
     * Next page to request: starts at 1, set back to 1 by reloadOrders and advanced in showList
     * only after a non-empty page.
     */
    private int pageNo = 1;

    @Override
    protected CustomerOrderPresenter createPresenter() {
        return new CustomerOrderPresenter(this);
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

        // Member and customer id are read here, not in onCreate, so they are set before the first
        // load below. The adapter's mode and showList's buttons follow member.getMemberType(), so a
        // cached member is required.
        member = CacheUtils.get("member", MemberBean.class);
        customerId = getIntent().getStringExtra("id");
        tvTitle.setText("我的客户");

        headView = View.inflate(this, R.layout.headview_mycustomdetail, null);
        avatarView = (ImageView) headView.findViewById(R.id.iv_head);
        nicknameView = (TextView) headView.findViewById(R.id.tv_nickname);
        phoneView = (TextView) headView.findViewById(R.id.tv_phone);
        verifyStatusView = (TextView) headView.findViewById(R.id.tv_verify);
        verifyIcon = (ImageView) headView.findViewById(R.id.iv_verify);
        idCardIcon = (ImageView) headView.findViewById(R.id.iv_id);
        drivingLicenseIcon = (ImageView) headView.findViewById(R.id.iv_drive);
        bankCardIcon = (ImageView) headView.findViewById(R.id.iv_bank);
        supplementView = (TextView) headView.findViewById(R.id.tv_other);
        emptyView = (TextView) headView.findViewById(R.id.tv_nodata);

        // The adapter keeps this same orders list, so the clear and addAll calls in showList reach
        // it without handing it a new list.
        orderAdapter = new FragmentCustomOrderAdapter(member.getMemberType(), R.layout.item_customorder, orders,this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The anonymous decoration overrides nothing, so it adds no spacing and draws nothing.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration(){});
        recyclerview.setAdapter(orderAdapter);
        orderAdapter.setOnRecyclerViewItemChildClickListener(this);
        orderAdapter.setOnRecyclerViewItemClickListener(this);
        orderAdapter.addHeaderView(headView);
        // onLoadMore loads the next page at the current pageNo, and onRefresh is pull-to-refresh,
        // which restarts from page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadOrders();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                reloadOrders();
            }
        });

        // Page 1 of the orders and the header detail are two separate requests; their results come
        // back through showList and showDetail independently.
        reloadOrders();
        presenter.loadCustomerDetail(customerId);
    }

    /**
     * Restarts paging: pageNo 1 makes showList clear old rows, and setNoMoreData(false) re-enables load-more
     * in case an earlier empty page turned it off through finishLoadMoreWithNoMoreData().
     */
    private void reloadOrders() {
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        loadOrders();
    }

    private void loadOrders() {
        presenter.loadCustomerOrders(customerId, pageNo);
    }

    @Override
    public void showDetail(MyCustomDetailBean customDetail) {
        // A null detail leaves the header exactly as it was.
        if (customDetail != null) {
            // Avatar path is appended to a fixed image-server prefix. The default head is shown if
            // the image fails, and the image is cropped to a circle.
            Glide.with(getApplicationContext())
                    .load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + customDetail.getImgAvatar())
                    .error(R.mipmap.member_default_head)
                    .transform(new CircleTransform(getApplicationContext()))
                    .into(avatarView);
            // An empty real name shows a placeholder label, while an empty phone shows blank text.
            nicknameView.setText(TextUtils.isEmpty(customDetail.getRealname()) ? "未知" : customDetail.getRealname());
            phoneView.setText(TextUtils.isEmpty(customDetail.getPhone()) ? "" : customDetail.getPhone());
            // Status 0 and status 1 each get their own label; any other value, e.g. 2, gets empty
            // text and falls into the grey styling of the else branch below.
            verifyStatusView.setText(customDetail.getStatusExamine() == 0 ? "未认证" : (1 == customDetail.getStatusExamine() ? "已认证" : ""));
            if (1 == customDetail.getStatusExamine()) {
                verifyIcon.setImageResource(R.mipmap.member_cermember_si);
                verifyStatusView.setTextColor(getResources().getColor(R.color.yellow_fe));
            } else {
                verifyIcon.setImageResource(R.mipmap.member_cermember);
                verifyStatusView.setTextColor(getResources().getColor(R.color.gray_88));
            }
            // Only the value 1 counts as certified for each of the three documents; 0 or any other
            // value shows the fail icon.
            idCardIcon.setImageResource(1 == customDetail.getIdcardCertification() ? R.mipmap.custom_success : R.mipmap.custom_fail);
            drivingLicenseIcon.setImageResource(1 == customDetail.getDrivingLicenseCertification() ? R.mipmap.custom_success : R.mipmap.custom_fail);
            bankCardIcon.setImageResource(1 == customDetail.getBankCardNumberCertification() ? R.mipmap.custom_success : R.mipmap.custom_fail);

            // The supplement count goes inside the parentheses, e.g. a count of 3 gives " (共3份)".
            supplementView.setText(" (共"+customDetail.getSupplementNum()+"份)");
        }
    }

    @Override
    public void showList(List<MyOrderListBean> list) {
        // Both refresh and load-more are finished here because either one may have started this
        // request.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        // Clearing on page 1 makes a pull-to-refresh or a reload after an action replace the old
        // rows instead of adding to them.
        if (pageNo == 1) {
            orders.clear();
        }

        // There are three outcomes. Rows are added and pageNo advances; an empty first page shows
        // the empty text, with the old rows already cleared; an empty later page ends load-more
        // and leaves pageNo as it is.
        if (null != list && !list.isEmpty()) {
            emptyView.setVisibility(View.GONE);

            for (MyOrderListBean order : list) {
                // Member type 2: an order at or past WAIT_GIVECAR that has arrearage flag 1 gets
                // btn1 state 0, which is the call dialog, and btn0 keeps whatever the bean already
                // holds. A WAIT_CONFIRM order gets btn0 state 0 (confirm) and btn1 state 1
                // (repeal). Any other status gets 1 on both.
                int memberType = member.getMemberType();
                if (2 == memberType){
                    if (order.getOrderStatus() >= OrderStatus.WAIT_GIVECAR.getCode()) {
                        if (1 == order.getIsArrearage()){
                            order.setBtn1_state(0);//您已欠款
                        }
                    }else if (order.getOrderStatus() == OrderStatus.WAIT_CONFIRM.getCode()) {
                        order.setBtn0_state(0);//接单
                        order.setBtn1_state(1);//委婉拒绝
                    }else{
                        order.setBtn0_state(1);//变更车型
                        order.setBtn1_state(1);//撤单
                    }
                }else if (3 == memberType){
                    if (order.getOrderStatus() == OrderStatus.WAIT_GIVECAR.getCode()) {
                        order.setBtn1_state(2);//确认交车
                    }else if (order.getOrderStatus() == OrderStatus.USING.getCode()){
                        order.setBtn1_state(3);//确认还车
                    }
                }
            }
            orders.addAll(list);
            // For example, a non-empty first page moves pageNo from 1 to 2, so the next load-more
            // asks for page 2.
            pageNo++;
        } else if (pageNo == 1){
            emptyView.setVisibility(View.VISIBLE);
        } else{
            // pageNo is not advanced here, and load-more stays off until reloadOrders calls
            // setNoMoreData(false).
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Runs on every path, so a cleared first page with no rows also empties the list on
        // screen.
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        // Only the spinners are stopped; the rows and pageNo stay as they were, so the next pull
        // or load-more asks for the same page again.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSuccess(Object result) {
        showToast("确认成功");
        // Reloading from page 1 makes showList recompute every row's button states from the orders
        // as they are now returned.
        reloadOrders();
    }

    @Override
    public void onRepealed(Object result) {
        showToast("撤单成功");
        reloadOrders();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped order is taken from orders by the click position and passed whole as the
        // "data" extra.
        MyOrderListBean order = orders.get(position);
        Intent intent = new Intent(this, CustomOrderDetailActivity.class);
        intent.putExtra("data", order);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View convertView, int position) {
        final MyOrderListBean order = orders.get(position);
        // The action depends on the button's state value that showList gave the row. A state with
        // no branch here does nothing.
        switch (convertView.getId()) {
            case R.id.tv_btn0:
                // On btn0, state 0 asks for confirmation before confirming the order, and state 1
                // only shows a toast.
                if (order.getBtn0_state() == 0){
                    DialogHelper.showMessageDialog(this, "", "是否确认订单？", new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Sends the order number and the order's type.
                            presenter.confirmOrder(order.getOrderNo(),order.getType());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }else if (1 == order.getBtn0_state()){
                    showToast("变更车型");
                }
                break;
            case R.id.tv_btn1:
                // On btn1, state 0 offers to call the customer's phone from the order.
                if (order.getBtn1_state() == 0){
                    DialogHelper.showMessageDialog(this, "", "是否拨打电话: " + order.getCustomerPhone(), new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + order.getCustomerPhone()));
                            // Without the CALL_PHONE grant the permission is asked for and the
                            // user confirms again.
                            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(MyCustomDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                            startActivity(callIntent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }else if (1 == order.getBtn1_state()){
                    DialogHelper.showMessageDialog(this, "", "确定撤单？", new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Order type 0 is sent to repealOrder as 2 and type 1 as 1; any other
                            // type sends no request.
                            if (order.getType() == 0) {
                                presenter.repealOrder(order.getOrderNo(), 2);
                            }else if (1 == order.getType()) {
                                presenter.repealOrder(order.getOrderNo(), 1);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }else if (2 == order.getBtn1_state()){//确认交车
                    // Delivery check: checkBizType is 3 for order type 0 and 1 otherwise.
                    // orderType is sent as the string "2" for type 0, or as the type's own digits,
                    // e.g. type 1 gives "1".
                    Intent intent = new Intent(this, ValidateCarActivity.class);
                    intent.putExtra("orderNo",order.getOrderNo());
                    intent.putExtra("checkBizType",order.getType() == 0 ? 3 : 1);
                    intent.putExtra("orderType",order.getType() == 0 ? "2" : String.valueOf(order.getType()));
                    startActivity(intent);
                }else if (3 == order.getBtn1_state()){//确认还车
                    // Return check: the same extras as delivery, except that checkBizType is 4 for
                    // order type 0 and 2 otherwise.
                    Intent intent = new Intent(this, ValidateCarActivity.class);
                    intent.putExtra("orderNo",order.getOrderNo());
                    intent.putExtra("checkBizType",order.getType() == 0 ? 4 : 2);
                    intent.putExtra("orderType",order.getType() == 0 ? "2" : String.valueOf(order.getType()));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycustomdetail;
    }
}
