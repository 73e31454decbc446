/*
 * Shows a paged list of orders for the cached member and turns each order's status into the two
 * action buttons its row shows. Refresh and load-more both go through loadOrders to
 * OrderPresenter, and the results are handled by showList or showMessage. The page field is shared
 * state: refresh resets it to 1 and showList advances it only after a non-empty page. Taps are
 * dispatched in onItemChildClick by the btn0/btn1 states that showList computed, and the success
 * callbacks and any TogglePair event on RxBus reload from page 1. initViews depends on
 * onCreateView having bound the views and read the member.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.FragmentCustomOrderAdapter;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.app.AppConstants;
import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.event.TogglePair;
import cn.com.gallelia.carfinance.presenter.OrderPresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.DialogHelper;
import cn.com.gallelia.carfinance.util.RxBus;
import cn.com.gallelia.carfinance.view.MyOrderListView;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.MyOrderListBean;
import cn.com.gallelia.carfinance.ui.activities.CommitOrderActivity;
import cn.com.gallelia.carfinance.ui.activities.CustomOrderDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.ValidateCarActivity;
import cn.com.gallelia.carfinance.ui.fragments.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class FragmentCustomOrder extends BaseFragment<OrderPresenter> implements View.OnClickListener, MyOrderListView, BaseQuickAdapter.OnRecyclerViewItemChildClickListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;
    /**
     * Passed to the adapter, and onItemClick and onItemChildClick index it by row position, so it
     * must hold the rows in the order the adapter shows them.
     */
    private List<MyOrderListBean> orders = new ArrayList<MyOrderListBean>();
    private FragmentCustomOrderAdapter adapter;
    /**
     * Read from the cache in onCreateView; while it is null, loadOrders sends no request.
     */
    private MemberBean member;
    /**
     * Next page to request, starting at 1; showList also tests it to tell a first page from a
     * later one.
     */
    private int page = 1;
    /**
     * Sent unchanged with every list request; taken from the "type" argument.
     */
    private String orderType;
    private String url;
    /**
     * Kept so onDestroyView can end the RxBus subscription made in initViews.
     */
    private Subscription subscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customorder, null);
        ButterKnife.bind(this, view);
        // Needs arguments holding "type", as newInstance sets them; getString gives null if the
        // key is absent.
        orderType = getArguments().getString("type");
        member = CacheUtils.get("member", MemberBean.class);
        return view;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    /**
     * Stores orderType under "type", the key onCreateView reads back.
     */
    public static FragmentCustomOrder newInstance(String orderType) {
        FragmentCustomOrder orderListFragment = new FragmentCustomOrder();
        Bundle bundle = new Bundle();
        bundle.putString("type", orderType);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    protected void initViews() {
        adapter = new FragmentCustomOrderAdapter(member.getMemberType(), R.layout.item_customorder, orders, getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {});
        adapter.setOnRecyclerViewItemChildClickListener(this);
        adapter.setOnRecyclerViewItemClickListener(this);
        recyclerview.setAdapter(adapter);
        // onLoadMore() is bound to loadOrders, which fetches the current page, and onRefresh() to refresh, which
        // goes back to page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadOrders();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });

        // Any TogglePair posted on RxBus reloads the list from page 1; the event's contents are
        // not read.
        subscription = RxBus.getInstance().toObservable(TogglePair.class).subscribe(new Action1<TogglePair>() {
            @Override
            public void call(TogglePair event) {
                refreshList(event);
            }

            public void refreshList(TogglePair event) {
                page = 1;
                refresh();
            }
        });

        // Wires the refresh button inside the view for state 1, which showMessage sets.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);
        // The first load starts only after the adapter, the list listeners and the error view's
        // button are in place.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Without this, a later TogglePair would call refresh, which uses refreshLayout after
        // unbind has set it to null.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Opens the detail screen with the tapped order under "data"; position is used as an index
     * into orders.
     */
    @Override
    public void onItemClick(View view, int position) {
        //客户车管详情
        MyOrderListBean item = orders.get(position);
        Intent intent= new Intent(getActivity(), CustomOrderDetailActivity.class);
        intent.putExtra("data", item);
        startActivity(intent);
    }

    /**
     * Only the error view's refresh button is routed here; other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_refresh:
                refresh();
                break;
        }
    }

    /**
     * Resets to page 1 and calls setNoMoreData(false) on the layout before loading, so earlier pages are
     * dropped and paging can start again.
     */
    private void refresh() {
        page = 1;
        refreshLayout.setNoMoreData(false);
        loadOrders();
    }

    /**
     * Picks the endpoint for member type 2 or 3 and requests the current page. For any other
     * member type, url keeps the value from the previous load.
     */
    private void loadOrders() {
        if (member!=null) {
            if (2 == member.getMemberType()) {
                url = RetrofitClient.serverUrl("http://203.0.113.10:8781/car-api/app/order/customerOrder.do");
            } else if (3 == member.getMemberType()) {
                url = RetrofitClient.serverUrl("http://203.0.113.10:8781/car-api/app/order/carMemberOrder.do");
            }
            presenter.loadOrderList(url, member.getMemberNo(), page, orderType);
        }
    }

    /**
     * Stops both spinners, then clears the old rows on page 1 before adding new ones. Example:
     * page 1 returns 10 orders, so page becomes 2 and load-more asks for page 2. If that page is
     * empty, page stays 2.
     */
    @Override
    public void showList(List<MyOrderListBean> result) {
        if (refreshLayout!=null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (page == 1) {
            orders.clear();
        }

        // An empty first page shows state 2. An empty later page calls finishLoadMoreWithNoMoreData() on the layout and keeps
        // the rows already shown.
        if (result==null || result.isEmpty()) {
            if (page==1) {
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            //btn0: 0-确认订单 1-变更车型 2-再次下单; btn1: 0-拨打电话 1-撤单 2-验车取车 3-验车还车 4-结束订单
            for(MyOrderListBean bean : result) {
                int memberType = member.getMemberType();
                if (2 == memberType) {
                    // The >= test relies on the status codes being ordered so that every status
                    // from WAIT_GIVECAR on is at least its code. Arrears set btn1 to the call
                    // button (0). Because the UNCHECK test sits inside this branch, it applies
                    // only when UNCHECK's code is at least WAIT_GIVECAR's, and it then overrides
                    // btn1 with end order (4) and sets btn0 to reorder (2).
                    if (bean.getOrderStatus() >= AppConstants.OrderStatus.WAIT_GIVECAR.getCode()) {
                        if (1 == bean.getIsArrearage()) {
                            bean.setBtn1_state(0);
                        }

                        if (bean.getOrderStatus()== AppConstants.OrderStatus.UNCHECK.getCode()) {
                            bean.setBtn0_state(2);
                            bean.setBtn1_state(4);
                        }
                    } else {
                        // Before WAIT_GIVECAR, an order waiting for confirmation gets confirm (0)
                        // and cancel (1); every other earlier status gets change model (1) and
                        // cancel (1).
                        if (bean.getOrderStatus()== AppConstants.OrderStatus.WAIT_CONFIRM.getCode()) {
                            bean.setBtn0_state(0);
                            bean.setBtn1_state(1);
                        } else {
                            bean.setBtn0_state(1);
                            bean.setBtn1_state(1);
                        }
                    }
                } else if (3 == memberType) {
                    // Member type 3 sets only btn1: the pick-up check (2) at WAIT_GIVECAR and the
                    // return check (3) at USING.
                    if (bean.getOrderStatus() == AppConstants.OrderStatus.WAIT_GIVECAR.getCode()) {
                        bean.setBtn1_state(2);
                    } else if (bean.getOrderStatus() == AppConstants.OrderStatus.USING.getCode()) {
                        bean.setBtn1_state(3);
                    }
                }
            }

            // Rows are appended after their states are set, so the adapter draws the new buttons.
            orders.addAll(result);
            page++;
        }
        // Runs on every path, including an empty first page, so rows cleared above also leave the
        // screen.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        if (refreshLayout!=null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // A failed first page shows the error state 1 with its refresh button; after a failed later
        // page the rows already loaded stay. The message text is not displayed.
        if (page == 1)
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    /**
     * Each result callback shows a toast and reloads from page 1, so the changed order's buttons
     * are computed again.
     */
    @Override
    public void onSuccess(Object result) {
        showToast("确认成功");
        refresh();
    }

    @Override
    public void onCancelled(Object result) {
        showToast("撤单成功");
        refresh();
    }

    /**
     * Starts a repeat order by marking the car detail as a recreation with type "2" and copying in
     * the order's type, number and customer number; a null car detail opens nothing.
     */
    @Override
    public void showOrderDetail(MyOrderListBean order, CarDetail carDetail) {
        if (carDetail!=null) {
            Intent intent = new Intent(getActivity(), CommitOrderActivity.class);
            carDetail.setType(order.getType()); //order.type: 0-按月，1-按天
            carDetail.setOrderNo(order.getOrderNo());//订单号
            carDetail.setCustomNo(order.getCustomerNo());//客户编号
            carDetail.setAgainCreatOrderType("2");
            carDetail.setAgainCreate(true);
            intent.putExtra("data", carDetail);
            startActivity(intent);
        }
    }

    @Override
    public void onFinished(Object result) {
        showToast("提交成功");
        refresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes orders, and the tapped button's id chooses which state field decides
        // the action.
        final MyOrderListBean item = orders.get(position);
        switch (view.getId()) {
            case R.id.tv_btn0:
                if (item.getBtn0_state()== 0) {
                    //是否确认订单？
                    DialogHelper.showMessageDialog(getActivity(), "", "是否确认订单？", new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            presenter.confirmOrder(item.getOrderNo(), item.getType());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                } else if (1 == item.getBtn0_state()) {
                    //变更车型
                    showToast("变更车型");
                } else if (2 == item.getBtn0_state()) {
                    //再次下单
                    presenter.loadCarDetail(item, item.getCarModelId(), "", MyApplication.latitude, MyApplication.longitude);
                }
                break;
            case R.id.tv_btn1:
                if (item.getBtn1_state() == 0) {
                    //拨打电话
                    DialogHelper.showMessageDialog(getActivity(), "", "是否拨打电话: "+item.getCustomerPhone(), new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + item.getCustomerPhone()));//直接拨号
                            // If CALL_PHONE has not been granted, no call is placed: the permission
                            // is asked for and the user confirms again.
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                            startActivity(callIntent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else if (1 == item.getBtn1_state()) {
                    //确定撤单
                    DialogHelper.showMessageDialog(getActivity(), "", "确定撤单？", new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Order type 0 is sent as 2 and type 1 as 1, matching the 1-daily,
                            // 2-monthly codes; any other type sends nothing.
                            if (item.getType() == 0) {
                                presenter.cancelOrder(item.getOrderNo(), 2);
                            } else if (1 == item.getType()) {
                                presenter.cancelOrder(item.getOrderNo(), 1);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else if (2 == item.getBtn1_state()) {
                    //预约取车(车验码)
                    Intent intent = new Intent(getActivity(), ValidateCarActivity.class);
                    intent.putExtra("orderNo", item.getOrderNo());
                    // checkBizType is 3 for type 0 and 1 otherwise, and orderType maps 0 to "2"
                    // and passes any other type as its own number. Example: a type 1 order opens
                    // with checkBizType 1 and orderType "1".
                    intent.putExtra("checkBizType", (item.getType()==0)?3:1);
                    intent.putExtra("orderType", (item.getType()==0)?"2":String.valueOf(item.getType()));//1-按天，2-按月
                    startActivity(intent);
                } else if (3 == item.getBtn1_state()) {
                    //预约还车(车验码)
                    Intent intent = new Intent(getActivity(), ValidateCarActivity.class);
                    intent.putExtra("orderNo", item.getOrderNo());
                    // Returning the car uses checkBizType 4 for type 0 and 2 otherwise, with the
                    // same orderType mapping as pick-up.
                    intent.putExtra("checkBizType", (item.getType()==0)?4:2);
                    intent.putExtra("orderType", (item.getType()==0)?"2":String.valueOf(item.getType()));//1-按天，2-按月
                    startActivity(intent);
                } else if (4 == item.getBtn1_state()) {
                    //结束订单
                    DialogHelper.showMessageDialog(getActivity(), "", "确定结束订单？", new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Uses the same type mapping as cancellation: 0 sends 2, 1 sends 1,
                            // and other types send nothing.
                            if (item.getType() == 0) {
                                presenter.finishOrder(item.getOrderNo(), 2);
                            } else if (1 == item.getType()) {
                                presenter.finishOrder(item.getOrderNo(), 1);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
        }
    }
}
