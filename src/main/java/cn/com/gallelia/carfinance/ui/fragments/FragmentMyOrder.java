/*
 * Shows one member's orders of a single type as a paged, pull-to-refresh list, and handles taps on
 * a row's action button according to the order's status. refresh resets page to 1, then loadOrders
 * asks OrderInfoPresenter2 for that page. The replies come back through showList or showMessage,
 * which stop the spinners, update orders and pick the state view. A cancel reports back through
 * onSuccess, which reloads page 1, and the car-detail lookup for re-creating an order returns
 * through showOrderDetail. Any ToggleSetter event on RxBus also reloads the list until
 * onDestroyView unsubscribes.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.FragmentMyOrderAdapter;
import cn.com.gallelia.carfinance.app.AppConstants;
import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.event.ToggleSetter;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.MyOrderListBean;
import cn.com.gallelia.carfinance.presenter.OrderInfoPresenter2;
import cn.com.gallelia.carfinance.ui.activities.AddInformationActivity;
import cn.com.gallelia.carfinance.ui.activities.ChoosePayActivity;
import cn.com.gallelia.carfinance.ui.activities.CommitOrderActivity;
import cn.com.gallelia.carfinance.ui.activities.MyOrderDetailActivity;
import cn.com.gallelia.carfinance.ui.fragments.base.BaseFragment;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.DialogHelper;
import cn.com.gallelia.carfinance.util.RxBus;
import cn.com.gallelia.carfinance.view.MyOrderListDetailView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class FragmentMyOrder extends BaseFragment<OrderInfoPresenter2> implements View.OnClickListener, MyOrderListDetailView, BaseQuickAdapter.OnRecyclerViewItemChildClickListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {


    @Bind(R.id.rcv)
    RecyclerView recyclerview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.multiStateView)
    MultiStateView mMultiStateView;

    /**
     * The order type sent with every page request, read from the "type" argument in onCreateView.
     */
    private String orderType;
    /**
     * The list handed to the adapter and changed by showList. The click handlers use adapter
     * positions directly as indexes into it.
     */
    private List<MyOrderListBean> orders = new ArrayList<>();
    /**
     * Read from the cache once in onCreateView. While it is null, loadOrders sends no request.
     */
    private MemberBean member;
    /**
     * The next page to request, starting at 1. showList moves it forward only after a non-empty
     * page, so a load-more after the last page asks for the same number again.
     */
    private int page = 1;
    private FragmentMyOrderAdapter orderAdapter;
    /**
     * Kept so that onDestroyView can cancel the ToggleSetter subscription.
     */
    private Subscription subscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myorder, null);
        ButterKnife.bind(this, view);
        // Expects the arguments bundle built by newInstance; a fragment created another way has no
        // arguments to read here.
        orderType = getArguments().getString("type");
        member = CacheUtils.get("member", MemberBean.class);
        return view;
    }

    /**
     * Stores orderType under the "type" key, which onCreateView reads back.
     */
    public static FragmentMyOrder newInstance(String orderType) {
        FragmentMyOrder fragment = new FragmentMyOrder();
        Bundle bundle = new Bundle();
        bundle.putString("type", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected OrderInfoPresenter2 createPresenter() {
        return new OrderInfoPresenter2(this);
    }

    @Override
    protected void initViews() {
        // The adapter gets the same orders list that showList clears and appends to;
        // notifyDataSetChanged then redraws it.
        orderAdapter = new FragmentMyOrderAdapter(R.layout.item_myorder, orders, getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {});
        orderAdapter.setOnRecyclerViewItemChildClickListener(this);
        orderAdapter.setOnRecyclerViewItemClickListener(this);
        recyclerview.setAdapter(orderAdapter);
        // Pull-down restarts from page 1. Pull-up requests the current value of page, which
        // showList has already moved one past the last page loaded.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadOrders();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // Any ToggleSetter event, whatever it contains, reloads the list from page 1.
        subscription = RxBus.getInstance().toObservable(ToggleSetter.class)
                .subscribe(new Action1<ToggleSetter>() {
                    @Override
                    public void call(ToggleSetter event) {
                        handleToggle(event);
                    }

                    private void handleToggle(ToggleSetter event) {
                        page = 1;
                        refresh();
                    }
                });

        // The error state's ll_refresh button goes to onClick, which reloads page 1.
        mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.ll_refresh).setOnClickListener(this);

        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields. Unsubscribing afterwards stops bus events from calling
        // refresh on views that no longer exist.
        ButterKnife.unbind(this);
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    @Override
    public void onItemClick(View view, int i) {
        // Position i indexes orders directly, and the whole bean goes to the detail screen under
        // "data".
        MyOrderListBean myOrderListBean = orders.get(i);
        Intent intent = new Intent(getActivity(), MyOrderDetailActivity.class);
        intent.putExtra("data", myOrderListBean);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_refresh:
                refresh();
                break;
        }
    }

    private void refresh() {
        page = 1;
        // Re-enables further loading that showList may have turned off with finishLoadMoreWithNoMoreData() after an empty
        // page.
        refreshLayout.setNoMoreData(false);
        loadOrders();
    }


    /**
     * Requests whatever page number page currently holds. With no cached member, nothing is sent
     * to the presenter.
     */
    private void loadOrders() {
        if (member != null) {
            presenter.loadOrders(member.getMemberNo(), page, orderType);
        }
    }

    @Override
    public void showList(List<MyOrderListBean> orderBeans) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (page == 1)
            orders.clear();
        if (orderBeans != null && !orderBeans.isEmpty()) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            orders.addAll(orderBeans);
            page++;
        } else if (page == 1) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }


        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // A failed first page shows the error state, whose button reloads page 1; after a failed
        // later page the rows already loaded stay.
        if (page == 1)
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void onSuccess(Object object) {
        showToast("取消成功");
        refresh();
    }

    @Override
    public void showOrderDetail(MyOrderListBean myOrderListBean, CarDetail carDetail) {
        if (carDetail != null) {
            Intent intent = new Intent(getActivity(), CommitOrderActivity.class);
            carDetail.setType(myOrderListBean.getType());
            carDetail.setOrderNo(myOrderListBean.getOrderNo());
            carDetail.setAgainCreatOrderType("1");
            carDetail.setAgainCreate(true);
            intent.putExtra("data", carDetail);
            startActivity(intent);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final MyOrderListBean myOrderListBean = orders.get(position);
        switch (view.getId()) {
            case R.id.tv_commit:
                if (myOrderListBean.getOrderStatus() == AppConstants.OrderStatus.PREPAIR.getCode()) {
                    showToast("草稿");
                } else if (myOrderListBean.getOrderStatus() == AppConstants.OrderStatus.WAIT_CONFIRM.getCode()) {
                    // Only confirming sends the request, through cancelOrder with the order
                    // number; the result comes back in onSuccess.
                    DialogHelper.showMessageDialog(getActivity(), "", "确定取消订单？", new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            presenter.cancelOrder(myOrderListBean.getOrderNo());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                } else if (myOrderListBean.getOrderStatus() == AppConstants.OrderStatus.WAIT_DEPOSIT.getCode()) {
                    // The payment screen receives the order number under "orderNo" and the order
                    // type under "orderType".
                    Intent intent = new Intent(getActivity(), ChoosePayActivity.class);
                    intent.putExtra("orderNo", myOrderListBean.getOrderNo());
                    intent.putExtra("orderType", myOrderListBean.getType());
                    startActivity(intent);
                } else if (myOrderListBean.getOrderStatus() == AppConstants.OrderStatus.CHECKING.getCode()) {
                    // Unlike the payment branches, this branch puts the order type under the key
                    // "type".
                    Intent intent = new Intent(getActivity(), AddInformationActivity.class);
                    intent.putExtra("orderNo", myOrderListBean.getOrderNo());
                    intent.putExtra("type", myOrderListBean.getType());
                    startActivity(intent);
                } else if (myOrderListBean.getOrderStatus() == AppConstants.OrderStatus.WAIT_FIRSTPAY.getCode()) {
                    Intent intent = new Intent(getActivity(), ChoosePayActivity.class);
                    intent.putExtra("orderNo", myOrderListBean.getOrderNo());
                    intent.putExtra("orderType", myOrderListBean.getType());
                    startActivity(intent);
                } else if (myOrderListBean.getOrderStatus() == AppConstants.OrderStatus.USING.getCode()) {
                    Intent intent = new Intent(getActivity(), ChoosePayActivity.class);
                    intent.putExtra("orderNo", myOrderListBean.getOrderNo());
                    intent.putExtra("orderType", myOrderListBean.getType());
                    startActivity(intent);
                } else if (myOrderListBean.getOrderStatus() == AppConstants.OrderStatus.UNCHECK.getCode()) {
                    // The whole bean is passed so that showOrderDetail can copy its type and order
                    // number. The location comes from MyApplication's static latitude and
                    // longitude, and the third argument is an empty string.
                    presenter.loadCarDetail(myOrderListBean, myOrderListBean.getCarModelId(), "", MyApplication.latitude, MyApplication.longitude);
                }
                break;
        }
    }
}
