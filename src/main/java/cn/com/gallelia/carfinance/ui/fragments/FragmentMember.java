/*
 * Shows the signed-in user's profile page from the cached member record and refreshes that record
 * from the server. The cache entry under the key "member" is the shared state: showMemberInfo
 * draws whatever it holds, loadMember asks the presenter for fresh data keyed by the cached member
 * number, and showMember writes the reply back to the cache before redrawing. A toggle event on
 * the event bus, pull-to-refresh and view setup all feed this same cycle. Each click handler
 * re-reads the cache, so a tap while signed out leads to the login screen, and the bus
 * subscription is dropped when the view is destroyed.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.event.ToggleState;
import cn.com.gallelia.carfinance.presenter.MemberPresenter2;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.MoneyFormatter;
import cn.com.gallelia.carfinance.util.RxBus;
import cn.com.gallelia.carfinance.view.MemberView;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.ui.activities.ChannelListActivity;
import cn.com.gallelia.carfinance.ui.activities.HelpCenterActivity;
import cn.com.gallelia.carfinance.ui.activities.IllegalRecordActivity;
import cn.com.gallelia.carfinance.ui.activities.LoginActivity;
import cn.com.gallelia.carfinance.ui.activities.MemberInfoActivity;
import cn.com.gallelia.carfinance.ui.activities.MyBusManActivity;
import cn.com.gallelia.carfinance.ui.activities.MyCustomListActivity;
import cn.com.gallelia.carfinance.ui.activities.MyInviteActivity;
import cn.com.gallelia.carfinance.ui.activities.MyOrderActivity;
import cn.com.gallelia.carfinance.ui.activities.SettingActivity;
import cn.com.gallelia.carfinance.ui.activities.WalletActivity;
import cn.com.gallelia.carfinance.ui.fragments.base.BaseFragment;
import cn.com.gallelia.carfinance.widget.CircleTransform;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 个人中心
 */
public class FragmentMember extends BaseFragment<MemberPresenter2> implements MemberView {

    /**
     * Fields filled in by the view binder; they are null before binding and after onDestroyView.
     */
    @Bind(R.id.iv_set)
    ImageView ivSet;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.iv_verify)
    ImageView ivVerify;
    @Bind(R.id.tv_verify)
    TextView tvVerify;
    @Bind(R.id.ll_verify)
    LinearLayout llVerify;
    @Bind(R.id.ll_member)
    LinearLayout llMember;
    @Bind(R.id.tv_walletchange)
    TextView tvWalletchange;
    @Bind(R.id.ll_wallet)
    LinearLayout llWallet;
    @Bind(R.id.rl_myinvite)
    RelativeLayout rlMyinvite;
    @Bind(R.id.tv_myorderinfo)
    TextView tvMyorderinfo;
    @Bind(R.id.rl_illegal)
    RelativeLayout rlIllegal;
    @Bind(R.id.tv_mybusman)
    TextView tvMybusman;
    @Bind(R.id.rl_mybusman)
    RelativeLayout rlMybusman;
    @Bind(R.id.rl_uncustom)
    RelativeLayout rlUncustom;
    @Bind(R.id.rl_custom)
    RelativeLayout rlCustom;
    @Bind(R.id.rl_customorder)
    RelativeLayout rlCustomorder;
    @Bind(R.id.rl_help)
    RelativeLayout rlHelp;
    @Bind(R.id.iv_right0)
    ImageView ivRight0;
    @Bind(R.id.tv_uncustom)
    TextView tvUncustom;
    @Bind(R.id.tv_custom)
    TextView tvCustom;
    @Bind(R.id.tv_customorder)
    TextView tvCustomorder;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Last member record read from the cache; every reader overwrites it, so it never outlives the
     * next cache read.
     */
    private MemberBean memberBean;
    @Bind(R.id.rl_channel)
    RelativeLayout rlChannel;

    /**
     * Kept so onDestroyView can end the event-bus subscription made in onCreateView.
     */
    private Subscription subscription;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before the subscription below can fire, because its handlers touch
        // the bound fields.
        View rootView = inflater.inflate(R.layout.fragment_3,null);
        ButterKnife.bind(this,rootView);

        // An enabled toggle triggers a server reload; a disabled one only redraws from the cache,
        // which after a logout makes the page show its signed-out state.
        subscription = RxBus.getInstance().toObservable(ToggleState.class).subscribe(new Action1<ToggleState>() {
            @Override
            public void call(ToggleState toggleState) {
                onToggle(toggleState);
            }

            public void onToggle(ToggleState toggleState){
                if(toggleState.getEnabled()){
                    loadMember();
                }else {
                    showMemberInfo();
                }
            }
        });

        return rootView;
    }

    /**
     * The base fragment keeps the returned presenter as presenter, which loadMember uses.
     */
    @Override
    protected MemberPresenter2 createPresenter() {
        return new MemberPresenter2(this);
    }

    @Override
    protected void initViews() {
        // Cached data is drawn first so the page is filled at once, and the server reload then
        // replaces it.
        showMemberInfo();
        loadMember();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadMember();
            }
        });
    }

    /**
     * With no cached member there is nothing to request, so any running refresh or load-more
     * animation is stopped here instead of waiting on a reply that never comes.
     */
    private void loadMember(){
        memberBean = CacheUtils.get("member", MemberBean.class);
        if (memberBean != null){
            presenter.loadMember(memberBean.getMemberNo());
        }else {
            if (refreshLayout!=null){
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Takes every value from the cache, not from a reply, so it gives the same result whether it
     * is called after a reload, on a toggle or at start-up.
     */
    private void showMemberInfo(){
        memberBean = CacheUtils.get("member",MemberBean.class);

        if (memberBean!=null){
            // On a load error the default head image is shown, and the circle transform crops the
            // avatar round.
            Glide.with(getActivity()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/")+memberBean.getImgAvatar()).error(R.mipmap.member_default_head).transform(new CircleTransform(getActivity())).into(ivHead);
            tvNickname.setText(TextUtils.isEmpty(memberBean.getNickname())?"快起个昵称哦":memberBean.getNickname());
            // A status of 1 gives the dark-blue badge with yellow text; any other value gets the
            // same white/grey badge as the signed-out state.
            if (1 == memberBean.getStatusExamine()){
                llVerify.setBackgroundResource(R.drawable.shape_darkblue_bg);
                ivVerify.setImageResource(R.mipmap.member_cermember_si);
                tvVerify.setTextColor(getActivity().getResources().getColor(R.color.yellow_fe));
            }else {
                llVerify.setBackgroundResource(R.drawable.shape_white_bg);
                ivVerify.setImageResource(R.mipmap.member_cermember);
                tvVerify.setTextColor(getActivity().getResources().getColor(R.color.gray_88));
            }
            tvWalletchange.setVisibility(View.VISIBLE);
            // A balance of 0 or less shows an empty label rather than a zero amount, while a
            // positive balance is formatted by MoneyFormatter and gets the 元 suffix.
            tvWalletchange.setText(0>= memberBean.getBalance()?"":MoneyFormatter.format(memberBean.getBalance())+"元");
            tvMyorderinfo.setVisibility(View.VISIBLE);
            // For example, 3 overdue items shows "3笔已逾期" and 0 shows nothing.
            tvMyorderinfo.setText(memberBean.getOverdueNum()<=0?"":memberBean.getOverdueNum()+"笔已逾期");

            tvMybusman.setVisibility(View.VISIBLE);
            tvMybusman.setText(memberBean.getMemberBusinessName());

            // Member type 1 hides all four customer and channel rows.
            if (1 == memberBean.getMemberType()){
                rlUncustom.setVisibility(View.GONE);
                rlCustom.setVisibility(View.GONE);
                rlCustomorder.setVisibility(View.GONE);
                rlChannel.setVisibility(View.GONE);
            }else if (2 == memberBean.getMemberType()){
                rlUncustom.setVisibility(View.VISIBLE);
                rlCustom.setVisibility(View.VISIBLE);
                rlCustomorder.setVisibility(View.VISIBLE);
                rlChannel.setVisibility(View.VISIBLE);
                tvUncustom.setText(memberBean.getProspectiveCustomerNum()<=0?"":"共"+memberBean.getProspectiveCustomerNum()+"人");
                tvCustom.setText(memberBean.getCustomerNum()<=0?"":"共"+memberBean.getCustomerNum()+"人");
                tvCustomorder.setText(memberBean.getCustomerOrderInfo()<=0?"":memberBean.getCustomerOrderInfo()+"笔待确认");
            }else if (3 == memberBean.getMemberType()){
                rlUncustom.setVisibility(View.GONE);
                rlCustom.setVisibility(View.GONE);
                rlCustomorder.setVisibility(View.VISIBLE);
                rlChannel.setVisibility(View.GONE);
                tvCustomorder.setText(memberBean.getCustomerOrderInfo()<=0?"":memberBean.getCustomerOrderInfo()+"笔待验车");
            }
        }else {
            // The logged-out branch hides every member-only row, the channel row too.
            Glide.with(getActivity()).load(R.mipmap.member_default_head).into(ivHead);
            // Besides the rows, the wallet, overdue and business-person labels are hidden so no
            // cached numbers stay on screen.
            tvNickname.setText("还未登录哦！");
            llVerify.setBackgroundResource(R.drawable.shape_white_bg);
            ivVerify.setImageResource(R.mipmap.member_cermember);
            tvVerify.setTextColor(getActivity().getResources().getColor(R.color.gray_88));
            tvWalletchange.setVisibility(View.GONE);
            tvMyorderinfo.setVisibility(View.GONE);
            tvMybusman.setVisibility(View.GONE);
            rlUncustom.setVisibility(View.GONE);
            rlCustom.setVisibility(View.GONE);
            rlCustomorder.setVisibility(View.GONE);
            rlChannel.setVisibility(View.GONE);
        }
    }

    /**
     * Three outcomes: with no cached member the login screen opens; with an empty business-person
     * number only a toast is shown; otherwise that number is passed under "id".
     */
    @OnClick(R.id.rl_mybusman)
    void rlMybusman(){
        memberBean = CacheUtils.get("member",MemberBean.class);
        if (memberBean!=null){
            if (!TextUtils.isEmpty(memberBean.getMemberBusinessNo())){
                Intent intent = new Intent(getActivity(), MyBusManActivity.class);
                intent.putExtra("id",memberBean.getMemberBusinessNo());
                startActivity(intent);
            }else {
                showToast("您当前暂无业务员");
            }
        }else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @OnClick(R.id.rl_myinvite)
    void rlMyinvite(){
        memberBean = CacheUtils.get("member",MemberBean.class);
        if (memberBean!=null){
            startActivity(new Intent(getActivity(), MyInviteActivity.class));
        }else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Opens without a login check, like the settings and help handlers.
     */
    @OnClick(R.id.rl_illegal)
    void rlIllegal(){
        startActivity(new Intent(getActivity(), IllegalRecordActivity.class));
    }

    @OnClick(R.id.iv_set)
    void ivSet(){
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    /**
     * The same pattern as the wallet, invite, channel and order handlers: the cache is read at tap
     * time, not at draw time, so a logout since the last redraw still leads to login.
     */
    @OnClick(R.id.ll_member)
    void llMember(){
        memberBean = CacheUtils.get("member",MemberBean.class);
        if (memberBean!=null){
            startActivity(new Intent(getActivity(), MemberInfoActivity.class));
        }else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @OnClick(R.id.ll_wallet)
    void llWallet(){
        memberBean = CacheUtils.get("member",MemberBean.class);
        if (memberBean!=null){
            startActivity(new Intent(getActivity(), WalletActivity.class));
        }else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @OnClick(R.id.rl_channel)
    void rlChannel(){
        memberBean = CacheUtils.get("member",MemberBean.class);
        if (memberBean!=null){
            startActivity(new Intent(getActivity(), ChannelListActivity.class));
        }else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @OnClick(R.id.rl_myorder)
    void rlMyorder(){
        memberBean = CacheUtils.get("member",MemberBean.class);
        if (memberBean!=null){
            startActivity(new Intent(getActivity(), MyOrderActivity.class));
        }else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Both customer rows open the same list screen, told apart by the "type" extra: 1 here and 2
     * in rlCustom.
     */
    @OnClick(R.id.rl_uncustom)
    void rlUncustom(){
        memberBean = CacheUtils.get("member",MemberBean.class);
        if (memberBean!=null){
            Intent intent = new Intent(getActivity(), MyCustomListActivity.class);
            intent.putExtra("type",1);
            startActivity(intent);
        }else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @OnClick(R.id.rl_custom)
    void rlCustom(){
        memberBean = CacheUtils.get("member",MemberBean.class);
        if (memberBean!=null){
            Intent intent = new Intent(getActivity(), MyCustomListActivity.class);
            intent.putExtra("type",2);
            startActivity(intent);
        }else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Reuses the my-orders screen; the "custom" type extra separates it from rlMyorder, which
     * sends no extra.
     */
    @OnClick(R.id.rl_customorder)
    void rlCustomorder(){
        memberBean = CacheUtils.get("member",MemberBean.class);
        if (memberBean!=null){
            Intent intent = new Intent(getActivity(), MyOrderActivity.class);
            intent.putExtra("type","custom");
            startActivity(intent);
        }else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @OnClick(R.id.rl_help)
    void rlHelp(){
        startActivity(new Intent(getActivity(), HelpCenterActivity.class));
    }

    /**
     * After unbind the view fields are null, so the subscription is ended here to stop later
     * toggle events from redrawing through them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (subscription!=null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    /**
     * The refresh animation stops before the redraw, and the fresh bean is cached first so that
     * showMemberInfo, which reads only the cache, draws the new data.
     */
    @Override
    public void showMember(MemberBean bean) {
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        CacheUtils.put("member",bean);
        showMemberInfo();
    }

    /**
     * A failure only stops the animation; the cache and the page keep the previous data.
     */
    @Override
    public void onFailure(String msg) {
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
