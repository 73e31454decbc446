/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation that
 * RetrofitClient returns from getApi(). Every path here is resolved against the base URL set
 * there. Each method returns an RxJava Observable of HttpResult, and the type argument names the
 * payload that Gson converts. A raw HttpResult means the caller reads no typed payload. Most calls
 * are form-encoded POSTs whose fields come from a map the caller builds, so the keys a server
 * expects are decided at the call site. The exceptions are a few argument-free GETs, one JSON
 * body, one multipart upload and one call that is passed its full path. With Retrofit's RxJava
 * adapter the request is sent only when the Observable is subscribed, and it is sent again on each
 * new subscription.
 */
package cn.com.gallelia.carfinance.api;

import cn.com.gallelia.carfinance.module.AddInfoBean;
import cn.com.gallelia.carfinance.module.BannerBean;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.module.CarListBean;
import cn.com.gallelia.carfinance.module.ChannelBean;
import cn.com.gallelia.carfinance.module.ChannelDetailBean;
import cn.com.gallelia.carfinance.module.ChannelMemberBean;
import cn.com.gallelia.carfinance.module.CheckCarOrderBean;
import cn.com.gallelia.carfinance.module.CommitOrderRecordBean;
import cn.com.gallelia.carfinance.module.ConfigBean;
import cn.com.gallelia.carfinance.module.ConsultBean;
import cn.com.gallelia.carfinance.module.ExternalInspectionBean;
import cn.com.gallelia.carfinance.module.HttpResult;
import cn.com.gallelia.carfinance.module.IllegalBean;
import cn.com.gallelia.carfinance.module.InviteBean;
import cn.com.gallelia.carfinance.module.MainCarListBean;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.MsgBean;
import cn.com.gallelia.carfinance.module.MyCustomDetailBean;
import cn.com.gallelia.carfinance.module.MyOrderBean;
import cn.com.gallelia.carfinance.module.MyOrderListBean;
import cn.com.gallelia.carfinance.module.ParamListBean;
import cn.com.gallelia.carfinance.module.PayBean;
import cn.com.gallelia.carfinance.module.PayPageBean;
import cn.com.gallelia.carfinance.module.PaymentDetailBean;
import cn.com.gallelia.carfinance.module.PhoneBean;
import cn.com.gallelia.carfinance.module.PlanlistBean;
import cn.com.gallelia.carfinance.module.SalesManBean;
import cn.com.gallelia.carfinance.module.SettlementBean;
import cn.com.gallelia.carfinance.module.ShareInviteBean;
import cn.com.gallelia.carfinance.module.ShopBean;
import cn.com.gallelia.carfinance.module.StorageBean;
import cn.com.gallelia.carfinance.module.UpdateBean;
import cn.com.gallelia.carfinance.module.WalletHomeBean;
import cn.com.gallelia.carfinance.module.WalletInfoBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 接口Api类
 */

public interface ApiService {

    @GET("app/car/filtrate.do")
    Observable<HttpResult<ConfigBean>>  getCarFilter();


    //服务器版本更新
    @GET("checkForUpdate/checkForUpdate.do")
    Observable<HttpResult<UpdateBean>> checkUpdate();


    /**
     * 车型列表
     */
    @FormUrlEncoded
    @POST("app/car/modelList.do")
    Observable<HttpResult<List<CarListBean>>> getModelList(@FieldMap Map<String, Object> params);


    /**
     * 商品搜索
     */
    @FormUrlEncoded
    @POST("app/car/search.do")
    Observable<HttpResult<List<CarListBean>>> searchCars(@FieldMap Map<String, Object> params);


    /**
     * 首页车辆楼层列表
     */
    @FormUrlEncoded
    @POST("app/home/advertFloorList.do")
    Observable<HttpResult<List<MainCarListBean>>> getMainCarList(@FieldMap Map<String, Object> params);

    /**
     * 车型详情
     */
    @FormUrlEncoded
    @POST("app/car/details.do")
    Observable<HttpResult<CarDetail>> getCarDetail(@FieldMap Map<String, Object> params);

    /**
     * 套餐商品列表
     */
    @FormUrlEncoded
    @POST("app/car/planList.do")
    Observable<HttpResult<List<PlanlistBean>>> getPlanList(@FieldMap Map<String, Object> params);

    /**
     * 商品参数列表
     */
    @FormUrlEncoded
    @POST("app/car/params.do")
    Observable<HttpResult<List<ParamListBean>>> getParamList(@FieldMap Map<String, Object> params);

    /**
     * 门店列表
     */
    @FormUrlEncoded
    @POST("app/car/storeList.do")
    Observable<HttpResult<List<ShopBean>>> getStoreList(@FieldMap Map<String, Object> params);

    /**
     * 仓库列表
     */
    @FormUrlEncoded
    @POST("app/car/selectByCarDepot")
    Observable<HttpResult<List<StorageBean>>> getStorageList(@FieldMap Map<String, Object> params);

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("app/car/creatOrder.do")
    Observable<HttpResult> createOrder(@FieldMap Map<String, Object> params);

    /**
     * 再次创建订单
     */
    @FormUrlEncoded
    @POST("app/car/againCreatOrder.do")
    Observable<HttpResult> createOrderAgain(@FieldMap Map<String, Object> params);

    /**
     * 我的订单列表
     */
    @FormUrlEncoded
    @POST("app/rentSaleOrder/rentSaleOrderList")
    Observable<HttpResult<List<MyOrderListBean>>> getRentSaleOrderList(@FieldMap Map<String, Object> params);


    /**
     * 我的客户列表
     */
    @FormUrlEncoded
    @POST("app/order/customerInfo.do")
    Observable<HttpResult<List<MyOrderListBean>>> getCustomerInfo(@FieldMap Map<String, Object> params);


    /**
     * 个人中心——个人信息
     */
    @FormUrlEncoded
    @POST("app/personal/personalCenter.do")
    Observable<HttpResult<MemberBean>> getPersonalCenter(@FieldMap Map<String, Object> params);

    /**
     * 编辑会员信息
     */

    @FormUrlEncoded
    @POST("app/member/editInfo.do")
    Observable<HttpResult> editInfo(@FieldMap Map<String, Object> params);

    /**
     * 个人中心——我的邀请
     */
    @FormUrlEncoded
    @POST("app/personal/myCustomer.do")
    Observable<HttpResult<List<InviteBean>>> getMyCustomers(@FieldMap Map<String, Object> params);

    /**
     * 个人中心——我的业务员
     */
    @FormUrlEncoded
    @POST("app/personal/mySalesman.do")
    Observable<HttpResult<SalesManBean>> getMySalesman(@FieldMap Map<String, Object> params);

    /**
     * 我的钱包
     */
    @FormUrlEncoded
    @POST("app/myWallet/getWallet.do")
    Observable<HttpResult<WalletHomeBean>> getWallet(@FieldMap Map<String, Object> params);

    /**
     * 我的钱包列表
     */
    @FormUrlEncoded
    @POST("app/myWallet/getWalletInfo.do")
    Observable<HttpResult<List<WalletInfoBean>>> getWalletInfoList(@FieldMap Map<String, Object> params);

    /**
     * 钱包入账
     */
    @FormUrlEncoded
    @POST("app/myWallet/into.do")
    Observable<HttpResult> walletDeposit(@FieldMap Map<String, Object> params);

    /**
     * 钱包提现
     */
    @FormUrlEncoded
    @POST("app/myWallet/withdrawal.do")
    Observable<HttpResult> withdraw(@FieldMap Map<String, Object> params);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("app/rentSaleOrder/orderDetails.do")
    Observable<HttpResult<MyOrderBean>> getOrderDetails(@FieldMap Map<String, Object> params);

    /**
     * 客户订单详情
     */
    @FormUrlEncoded
    @POST("app/order/customerDetails")
    Observable<HttpResult<MyOrderBean>> getCustomerDetails(@FieldMap Map<String, Object> params);


    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("app/member/personalPro.do")
    Observable<HttpResult<CommitOrderRecordBean>> getPersonalPro(@FieldMap Map<String, Object> params);

    /**
     * 会员订单支付
     */
    @FormUrlEncoded
    @POST("app/myWallet/memberOrderPay.do")
    Observable<HttpResult<PayPageBean>> getMemberOrderPay(@FieldMap Map<String, Object> params);

    /**
     * 提交外检资料
     */
    @POST("app/personal/dataSubmit.do")
    Observable<HttpResult> submitExternalInspection(@Body ExternalInspectionBean inspection);

    /**
     * 通过URL获取订单列表
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<List<MyOrderListBean>>> getOrderListByUrl(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("app/member/sendVerificationCode.do")
    Observable<HttpResult> sendVerificationCode(@FieldMap Map<String, Object> parameter);


    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("app/car/cancelOrder.do")
    Observable<HttpResult> cancelOrder(@FieldMap Map<String, Object> parameter);

    /**
     * 提前解约
     */
    @FormUrlEncoded
    @POST("app/order/termination.do")
    Observable<HttpResult> terminateOrder(@FieldMap Map<String, Object> parameter);

    /**
     * 获取会员信息
     */
    @FormUrlEncoded
    @POST("app/personal/memberInfo.do")
    Observable<HttpResult<MyCustomDetailBean>> getMemberInfo(@FieldMap Map<String, Object> parameter);

    /**
     * 获取验车单
     */
    @FormUrlEncoded
    @POST("app/personal/checkCarOrder.do")
    Observable<HttpResult<CheckCarOrderBean>> getCheckCarOrder(@FieldMap Map<String, Object> parameter);

    /**
     * 获取还款详情
     */
    @FormUrlEncoded
    @POST("app/rentSaleOrder/paymentDetails.do")
    Observable<HttpResult<PaymentDetailBean>> getPaymentDetails(@FieldMap Map<String, Object> parameter);

    /**
     * 获取追加资料
     */
    @FormUrlEncoded
    @POST("app/order/supplement.do")
    Observable<HttpResult<List<AddInfoBean>>> getSupplementInfo(@FieldMap Map<String, Object> parameter);

    /**
     * 提交认证资料
     */
    @FormUrlEncoded
    @POST("app/member/attestation.do")
    Observable<HttpResult> submitAttestation(@FieldMap Map<String, Object> parameter);

    /**
     * 提交追加资料
     */
    @FormUrlEncoded
    @POST("app/order/submitSupplement.do")
    Observable<HttpResult> submitSupplement(@FieldMap Map<String, Object> parameter);

    /**
     * 会员邀请
     */
    @FormUrlEncoded
    @POST("app/member/memberInvite.do")
    Observable<HttpResult<ShareInviteBean>> getMemberInvite(@FieldMap Map<String, Object> parameter);

    /**
     * 申请成为合作商
     */
    @FormUrlEncoded
    @POST("app/member/applyPartner.do")
    Observable<HttpResult> applyPartner(@FieldMap Map<String, Object> parameter);

    /**
     * 财务结算
     */
    @FormUrlEncoded
    @POST("app/order/statement.do")
    Observable<HttpResult<SettlementBean>> getSettlement(@FieldMap Map<String, Object> parameter);

    /**
     * 上传文件
     */
    @Multipart
    @POST("app/upload/files.do")
    Observable<HttpResult> uploadFiles(@Part MultipartBody.Part file, @Part("filename") RequestBody filename, @Part("resPath") RequestBody resPath,
                             @Part("storePath") RequestBody storePath, @Part("suffix") RequestBody suffix);

    /**
     * 获取横幅图片
     */
    @GET("app/home/advertCarouselList.do")
    Observable<HttpResult<List<BannerBean>>> getBanners();

    /**
     * 门店列表
     */
    @FormUrlEncoded
    @POST("app/member/channelStoresList.do")
    Observable<HttpResult<List<ChannelBean>>> getChannelStores(@FieldMap Map<String, Object> parameter);

    /**
     * 门店详情
     */
    @FormUrlEncoded
    @POST("app/member/channelStoresDetail.do")
    Observable<HttpResult<ChannelDetailBean>> getChannelStoreDetail(@FieldMap Map<String, Object> parameter);

    /**
     * 门店下属员工
     */
    @FormUrlEncoded
    @POST("app/member/channelUpMemberList.do")
    Observable<HttpResult<List<ChannelMemberBean>>> getChannelMembers(@FieldMap Map<String, Object> parameter);


    /**
     * 未读信息数量
     */
    @FormUrlEncoded
    @POST("app/message/unreadCount.do")
    Observable<HttpResult<Integer>> getUnreadCount(@FieldMap Map<String, Object> parameter);

    /**
     * 信息列表
     */
    @FormUrlEncoded
    @POST("app/message/list.do")
    Observable<HttpResult<List<MsgBean>>> getMessageList(@FieldMap Map<String, Object> parameter);

    /**
     * 信息详情
     */
    @FormUrlEncoded
    @POST("app/message/details.do")
    Observable<HttpResult<MsgBean>> getMessageDetail(@FieldMap Map<String, Object> parameter);

    /**
     * 违章列表
     */
    @FormUrlEncoded
    @POST("app/car/illegalList.do")
    Observable<HttpResult<List<IllegalBean>>> getIllegalList(@FieldMap Map<String, Object> parameter);

    /**
     * 违章详情
     */
    @FormUrlEncoded
    @POST("app/car/illegalDetails.do")
    Observable<HttpResult<IllegalBean>> getIllegalDetails(@FieldMap Map<String, Object> parameter);


    /**
     * 撤销
     */
    @FormUrlEncoded
    @POST("app/car/repealOrder.do")
    Observable<HttpResult> repealOrder(@FieldMap Map<String, Object> parameter);

    /**
     * 订单完成
     */
    @FormUrlEncoded
    @POST("app/car/overOrder.do")
    Observable<HttpResult> finishOrder(@FieldMap Map<String, Object> parameter);

    /**
     * 获取电话咨询
     */
    @FormUrlEncoded
    @POST("app/message/phoneCounsel.do")
    Observable<HttpResult<List<PhoneBean>>> getPhoneCounsel(@FieldMap Map<String, Object> parameter);

    /**
     * 提交车辆咨询
     */
    @FormUrlEncoded
    @POST("app/car/clues.do")
    Observable<HttpResult<ConsultBean>> submitConsult(@FieldMap Map<String, Object> parameter);

    /**
     * 确认业务员
     */
    @FormUrlEncoded
    @POST("app/car/salesmanAffirm.do")
    Observable<HttpResult> confirmSalesman(@FieldMap Map<String, Object> parameter);

    /**
     * 获取支付宝接入信息
     */
    @FormUrlEncoded
    @POST("app/pay/apliyPayMent.do")
    Observable<HttpResult<PayBean>> getAliPayOrder(@FieldMap Map<String, Object> parameter);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("app/member/login.do")
    Observable<HttpResult<MemberBean>> login(@FieldMap Map<String, Object> parameter);


    /**
     * Posts to the same path as getAliPayOrder, and only the declared payload type differs. Here
     * Gson converts the payload into a String instead of a PayBean. Use the method that matches
     * the shape the server returns: a JSON string fits this one, and a JSON object fits
     * getAliPayOrder.
     */
    @FormUrlEncoded
    @POST("app/pay/apliyPayMent.do")
    Observable<HttpResult<String>> getAliPayOrderString(@FieldMap Map<String, Object> parameter);

}
