/*
 * Home tab: a refreshable list whose header carries the banner and three shortcuts, and whose rows
 * are car floors fetched page by page. pageNo is shared by the refresh and load-more listeners and
 * by showCarList, which uses it to decide whether to replace the rows or append to them. Presenter
 * replies come back through the HomeView callbacks, and loadData refreshes the unread badge from
 * the cached login.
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
import android.widget.TextView;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.MainListAdapter;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.module.BannerBean;
import cn.com.gallelia.carfinance.module.MainCarListBean;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.presenter.HomePresenter;
import cn.com.gallelia.carfinance.ui.activities.CarDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.MainActivity;
import cn.com.gallelia.carfinance.ui.activities.MsgCenterActivity;
import cn.com.gallelia.carfinance.ui.activities.SearchActivity;
import cn.com.gallelia.carfinance.ui.fragments.base.BaseFragment;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.view.HomeView;
import cn.com.gallelia.carfinance.widget.BannerImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the banners, shortcuts into the car tab, the car floors page by page, and the unread count.
 */
public class FragmentHome extends BaseFragment<HomePresenter> implements HomeView {

    /**
     * Package-private and set in onCreateView; they stay null until the view exists, which
     * loadData checks for tvCount.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView rcv;
    TextView tvCount;

    private Banner banner;
    private List<MainCarListBean> cars = new ArrayList<>();
    private MainListAdapter adapter;
    /**
     * Page last requested; 1 means the next result replaces the list.
     */
    private int pageNo = 1;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_ attributes on the XML root are ignored.
        View view = inflater.inflate(R.layout.fragment_0, null);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        rcv = (RecyclerView) view.findViewById(R.id.rcv);
        tvCount = (TextView) view.findViewById(R.id.tv_msgcount);
        view.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
        view.findViewById(R.id.iv_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MsgCenterActivity.class));
            }
        });
        return view;
    }

    @Override
    protected void initViews() {
        View header = View.inflate(getActivity(), R.layout.header_home, null);
        banner = (Banner) header.findViewById(R.id.banner);
        // The position in this array is passed as the sub-tab of MainActivity tab 1, so tv_buy
        // gives 0, tv_rentbuy 1 and tv_rent 2.
        int[] shortcuts = {R.id.tv_buy, R.id.tv_rentbuy, R.id.tv_rent};
        for (int i = 0; i < shortcuts.length; i++) {
            // Copied into a final local so that each listener keeps its own index.
            final int tab = i;
            header.findViewById(shortcuts[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) getActivity()).showTab(1, tab);
                }
            });
        }
        // The adapter holds the same cars list, so showCarList changes it in place and then
        // notifies.
        adapter = new MainListAdapter(R.layout.item_mainlist, cars, getActivity());
        adapter.addHeaderView(header);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MainCarListBean.AdvertToCarModelVo car = cars.get(position).getAdvertToCarModelVo();
                // Only rows whose pageDisplay is "2" and that carry a car model open the detail;
                // other rows ignore taps.
                if ("2".equals(cars.get(position).getPageDisplay()) && car != null) {
                    Intent intent = new Intent(getActivity(), CarDetailActivity.class);
                    intent.putExtra("id", car.getCarModelId());
                    // proType 1 buy, 2 rent-to-own, 3 rent are the detail's tabs 0 to 2.
                    intent.putExtra("index", car.getProType() - 1);
                    startActivity(intent);
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments before the call, so after page 1 the first load-more asks for page 2.
                presenter.loadMainCarList(++pageNo);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset first so that showCarList treats the reply as page 1 and clears the old
                // rows.
                pageNo = 1;
                presenter.loadBanners();
                presenter.loadMainCarList(pageNo);
            }
        });
        // First load; the badge is left to loadData.
        presenter.loadBanners();
        presenter.loadMainCarList(pageNo);
    }

    /** The unread count follows the login each time the page is shown (once its view exists). */
    @Override
    protected void loadData() {
        // loadData can run before the presenter is created, and in that case it returns quietly.
        if (presenter == null) {
            return;
        }
        MemberBean member = CacheUtils.get("member", MemberBean.class);
        if (member != null) {
            presenter.loadUnreadCount(member.getMemberNo());
        } else if (tvCount != null) {
            tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCount(Integer count) {
        // null or 0 hides the badge; a count of 3 shows "3".
        tvCount.setVisibility(count != null && count > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(String.valueOf(count));
    }

    @Override
    public void onFailure(String msg) {
        showToast(msg);
        // Both are finished because the failure may belong to either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showBannerList(List<BannerBean> list) {
        List<String> images = new ArrayList<>();
        for (BannerBean bean : list) {
            // Each image path is appended to the image server root that RetrofitClient.serverUrl
            // returns.
            images.add(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + bean.getImgUrl());
        }
        // The loader, the images and start are set on every reply, so a pull-to-refresh restarts
        // the carousel with the new list.
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(images);
        banner.start();
    }

    @Override
    public void showCarList(List<MainCarListBean> list) {
        // Page 1 replaces the rows; later pages append.
        if (pageNo == 1) {
            cars.clear();
        }
        cars.addAll(list);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        // An empty page marks load-more as having no more data; a non-empty page just stops the
        // load-more spinner.
        if (list.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
