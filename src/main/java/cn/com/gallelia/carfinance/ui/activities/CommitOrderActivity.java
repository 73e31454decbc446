/*
 * Runs a five-page order form on a pager. Page 0 needs a plan (and a colour for rent type 1),
 * pages 1 to 3 take identity, driving-licence and bank-card details, and page 4 confirms the
 * submission. Entered values live in this activity's fields, written through its public setters or
 * filled from a saved record by showRecord, and the step buttons read them to decide whether the
 * pager may advance. onPageSelected keeps the buttons and the three-step indicator in line with
 * the page. The presenter loads the saved record and sends the order, and a successful send opens
 * the result page and closes this one.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.FragmentTabAdapter;
import cn.com.gallelia.carfinance.event.TogglePair;
import cn.com.gallelia.carfinance.event.ToggleSetter;
import cn.com.gallelia.carfinance.presenter.OrderSubmitPresenter;
import cn.com.gallelia.carfinance.util.CacheUtils;
import cn.com.gallelia.carfinance.util.DialogHelper;
import cn.com.gallelia.carfinance.util.ImagePicker;
import cn.com.gallelia.carfinance.util.RxBus;
import cn.com.gallelia.carfinance.util.StatusBarUtils;
import cn.com.gallelia.carfinance.view.CommitOrderRecordDetailView;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.module.CommitOrderRecordBean;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.PlanlistBean;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.ui.fragments.FragmentCommitOrder0;
import cn.com.gallelia.carfinance.ui.fragments.FragmentCommitOrder1;
import cn.com.gallelia.carfinance.ui.fragments.FragmentCommitOrder2;
import cn.com.gallelia.carfinance.ui.fragments.FragmentCommitOrder3;
import cn.com.gallelia.carfinance.ui.fragments.FragmentCommitOrder4;
import cn.com.gallelia.carfinance.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class CommitOrderActivity extends BaseActivity<OrderSubmitPresenter>
        implements ViewPager.OnPageChangeListener, CommitOrderRecordDetailView {

    /**
     * Holds the picker from the last pickImage call so onActivityResult can pass results to it; it
     * stays null until the first pick.
     */
    private ImagePicker picker;

    @Bind(R.id.tv_title)            TextView            tvTitle;
    @Bind(R.id.nvp)                 NoScrollViewPager   mViewPager;
    @Bind(R.id.tv_nexstep)          TextView            tvNexstep;
    @Bind(R.id.tv_nexstep2)         TextView            tvNexstep2;
    @Bind(R.id.tv_prestep)          TextView            tvPrestep;
    @Bind(R.id.ll_nexstep)          LinearLayout        llNexstep;
    @Bind(R.id.tv_step0)            TextView            tvStep0;
    @Bind(R.id.tv_step1)            TextView            tvStep1;
    @Bind(R.id.tv_step2)            TextView            tvStep2;
    @Bind(R.id.iv_step0)            ImageView           ivStep0;
    @Bind(R.id.iv_step1)            ImageView           ivStep1;
    @Bind(R.id.iv_step2)            ImageView           ivStep2;
    @Bind(R.id.tv_progress0)        TextView            tvProgress0;
    @Bind(R.id.tv_progress1)        TextView            tvProgress1;

    /**
     * The five pages in pager order. showRecord casts indexes 1 to 3 to specific page classes, so
     * this order must not change.
     */
    private List<Fragment> 			fragments = new ArrayList<>();

    /**
     * Read from the "data" intent extra in initViews and passed to every page.
     */
    public CarDetail 				carDetail;
    private PlanlistBean 			planlist;          //方案
    private String 					colorName;       //车身颜色
    /**
     * Chosen from the car's type in initViews: type 0 gives 2, type 1 gives 1, and any other type
     * keeps the default 1. It selects the page 0 check in next and the plan id that is sent.
     */
    private int						rentType = 1;

    private MemberBean  			member; 					//会员信息
    private String 					realname; 					//真实姓名
    private String 					idcard;    					//身份证
    private String 					imgIdcardFront; 			//身份证正面
    private String 					imgIdcardBack; 				//身份证反面

    private String 					drivingNo; 					//驾驶证号
    private String 					imgDrivingFront; 			//驾驶证正面
    private String 					imgDrivingBack; 			//驾驶证反面

    private String 					bankCardNumber;			    //银行卡号
    private String 					bankCardPhoto;				//银行卡照片
    private String 					bankName;					//银行名字

    @Override
    protected OrderSubmitPresenter createPresenter() {
        return new OrderSubmitPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commitorder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
        // Fills the @Bind fields through the view binder; until this runs they are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        tvTitle.setText("在线提单");
        // A null member skips loading the saved record, and it also makes the page 4 submit do
        // nothing.
        member 			= CacheUtils.get("member", MemberBean.class);
        carDetail       = (CarDetail) getIntent().getSerializableExtra("data");

        if (carDetail != null) {
            // Builds the plan from the car's rent-sale and long-rent values, so page 0 starts with
            // a plan already set.
            planlist = new PlanlistBean(carDetail.getRentSalePlanId(),
                    carDetail.getRentSaleType(),
                    carDetail.getPaymentDown(),
                    carDetail.getRentSaleTenancy(),
                    carDetail.getRentSalePaymentMonth(),
                    carDetail.getLongRentPlanId(),
                    carDetail.getPaymentDeposit(),
                    carDetail.getLongRentTenancy(),
                    carDetail.getLongRentPaymentMonth());
        }
        // Example: a car of type 0 gives rentType 2, so next checks only planlist and the submit
        // sends the long-rent plan id.
        if (carDetail.getType() == 0) {
            rentType = 2;
        }  else if (1 == carDetail.getType()) {
            rentType = 1;
        }

        // Saved customer data is only requested for a cached member. The answer arrives in
        // showRecord, which fills the pages' views, so it is asked for once the pager's first
        // layout has made the pages.
        if (member != null) {
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    //订单类型为 "2" 时, 用带过来的客户编号加载信息
                    presenter.loadCommitOrderRecord("2".equals(carDetail.getAgainCreatOrderType()) ? carDetail.getCustomNo() : member.getMemberNo());
                }
            });
        }

        initFragments();
    }

    /**
     * Rebuilds the page list and the adapter; clearing first keeps a repeat call from adding a
     * second set of five pages.
     */
    private void initFragments() {
        fragments.clear();
        fragments.add(FragmentCommitOrder0.newInstance(carDetail));
        fragments.add(FragmentCommitOrder1.newInstance(carDetail));
        fragments.add(FragmentCommitOrder2.newInstance(carDetail));
        fragments.add(FragmentCommitOrder3.newInstance(carDetail));
        fragments.add(FragmentCommitOrder4.newInstance(carDetail));

        // A limit of 5 is more than the 4 neighbours a five-page pager can have, so every page
        // stays alive. showRecord can then fill pages 1 to 3 whichever page is showing.
        mViewPager.setOffscreenPageLimit(5);

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, null);
        mViewPager.setAdapter(adapter);
        // Page changes drive onPageSelected, which sets the buttons and the step indicator.
        mViewPager.setOnPageChangeListener(this);
    }

    @OnClick(R.id.tv_nexstep)
    void next() {
        if (mViewPager.getCurrentItem()==0) {
            if (rentType == 1) { //开始时先检查方案是否选择
                if (TextUtils.isEmpty(colorName)||planlist==null) {
                    showToast("请完善页面信息");
                    return;
                }
                // Swapping the buttons here repeats what onPageSelected(1) does, so the bar is
                // already correct when the page changes.
                tvNexstep.setVisibility(View.GONE);
                llNexstep.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(1);

            } else if (rentType == 2) { //开始时先检查方案是否选择
                if (planlist==null) {
                    showToast("请完善页面信息");
                    return;
                }
                tvNexstep.setVisibility(View.GONE);
                llNexstep.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(1);
            }
        }
    }

    @OnClick(R.id.tv_prestep)
    void previous() {
        int n = mViewPager.getCurrentItem();

        if (n==1) {
            tvNexstep.setVisibility(View.VISIBLE);
            llNexstep.setVisibility(View.GONE);
        }

        mViewPager.setCurrentItem(n-1);
    }

    @OnClick(R.id.tv_nexstep2)
    void next2() {

        int n = mViewPager.getCurrentItem();

        if (n==1) { //身份信息
            if (TextUtils.isEmpty(imgIdcardFront)||
                    TextUtils.isEmpty(imgIdcardBack) ||
                    TextUtils.isEmpty(realname)||
                    TextUtils.isEmpty(idcard)) {
                showToast("请完善页面信息");
                return;
            }

            mViewPager.setCurrentItem(n+1);
        } else if (n==2) { //驾驶信息
            if (TextUtils.isEmpty(imgDrivingFront)||
                    TextUtils.isEmpty(imgDrivingBack) ||
                    TextUtils.isEmpty(drivingNo)) {
                showToast("请完善页面信息");
                return;
            }

            mViewPager.setCurrentItem(n+1);
        } else if (n==3) {
            if (TextUtils.isEmpty(bankName)||
                    TextUtils.isEmpty(bankCardNumber) ||
                    TextUtils.isEmpty(bankCardPhoto)) {
                showToast("请完善页面信息");
                return;
            }

            mViewPager.setCurrentItem(n+1);
        } else if (n==4) {
            // Without a cached member the last step does nothing, because both submit calls need
            // member data.
            if (member != null) {
                DialogHelper.showMessageDialog(CommitOrderActivity.this, "提示", "确认提交订单吗？", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // When isAgainCreate is true, resubmitOrder (the re-order endpoint) is sent
                        // with the existing order number and order type. Otherwise submitOrder is
                        // sent with both left empty. The plan id depends on rentType: 1 uses
                        // planId, 2 uses longRentPlanId, anything else uses "".
                        if (carDetail.isAgainCreate()) {
                            // For a re-order of type "2", the customer number carried by the car
                            // is sent in place of the member's own number.
                            presenter.resubmitOrder(rentType, 1, "2".equals(carDetail.getAgainCreatOrderType()) ? carDetail.getCustomNo() : member.getMemberNo(), carDetail.getCarModelId(), colorName, 1 == rentType ? planlist.getPlanId() : 2 == rentType ? planlist.getLongRentPlanId() : "", carDetail.getStoreId(), realname, idcard,
                                    imgIdcardFront, imgIdcardBack, drivingNo, imgDrivingFront, imgDrivingBack, bankName, bankCardNumber, bankCardPhoto, carDetail.getOrderNo(), carDetail.getAgainCreatOrderType());
                        } else {
                            // A first order always sends the member's own number.
                            presenter.submitOrder(rentType, 1, member.getMemberNo(), carDetail.getCarModelId(), colorName, 1 == rentType ? planlist.getPlanId() : 2 == rentType ? planlist.getLongRentPlanId() : "", carDetail.getStoreId(), realname, idcard,
                                    imgIdcardFront, imgIdcardBack, drivingNo, imgDrivingFront, imgDrivingBack, bankName, bankCardNumber, bankCardPhoto, "", "");
                        }
                    }

                    // Cancelling leaves every field as it is and the pager on page 4.
                    @Override
                    public void onCancel() {
                    }
                });
            }
        }
    }

    /**
     * Required by the listener interface; scrolling needs no handling here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0: {
                tvNexstep.setVisibility(View.VISIBLE);
                llNexstep.setVisibility(View.GONE);

                updateSteps(0);
                break;
            }
            case 1: {
                tvNexstep.setVisibility(View.GONE);
                llNexstep.setVisibility(View.VISIBLE);
                tvNexstep2.setText("下一步");

                updateSteps(1);
                break;
            }
            case 2: {
                tvNexstep.setVisibility(View.GONE);
                llNexstep.setVisibility(View.VISIBLE);
                tvNexstep2.setText("下一步");

                updateSteps(1);
                break;
            }
            case 3: {
                tvNexstep.setVisibility(View.GONE);
                llNexstep.setVisibility(View.VISIBLE);
                tvNexstep2.setText("下一步");

                updateSteps(1);
                break;
            }
            case 4: {
                tvNexstep.setVisibility(View.GONE);
                llNexstep.setVisibility(View.VISIBLE);
                tvNexstep2.setText("确认提交");

                updateSteps(2);
                break;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Colours the indicator for step n; any n other than 0, 1 or 2 changes nothing. Example: n = 1
     * marks steps 0 and 1 blue with the yes icon, fills the first progress bar, leaves the second
     * on the page background, and shows step 2 grey with the no icon.
     */
    private void updateSteps(int n) {
        switch (n) {
            case 0: {
                tvStep0.setTextColor(getResources().getColor(R.color.blue_00));
                ivStep0.setImageResource(R.mipmap.step_yes);
                tvProgress0.setBackgroundResource(R.color.page_bg);
                tvStep1.setTextColor(getResources().getColor(R.color.gray_88));
                ivStep1.setImageResource(R.mipmap.step_no);
                tvProgress1.setBackgroundResource(R.color.page_bg);
                tvStep2.setTextColor(getResources().getColor(R.color.gray_88));
                ivStep2.setImageResource(R.mipmap.step_no);

                break;
            }
            case 1: {
                tvStep0.setTextColor(getResources().getColor(R.color.blue_00));
                ivStep0.setImageResource(R.mipmap.step_yes);
                tvProgress0.setBackgroundResource(R.color.blue_91);
                tvStep1.setTextColor(getResources().getColor(R.color.blue_00));
                ivStep1.setImageResource(R.mipmap.step_yes);
                tvProgress1.setBackgroundResource(R.color.page_bg);
                tvStep2.setTextColor(getResources().getColor(R.color.gray_88));
                ivStep2.setImageResource(R.mipmap.step_no);

                break;
            }
            case 2: {
                tvStep0.setTextColor(getResources().getColor(R.color.blue_00));
                ivStep0.setImageResource(R.mipmap.step_yes);
                tvProgress0.setBackgroundResource(R.color.blue_91);
                tvStep1.setTextColor(getResources().getColor(R.color.blue_00));
                ivStep1.setImageResource(R.mipmap.step_yes);
                tvProgress1.setBackgroundResource(R.color.blue_91);
                tvStep2.setTextColor(getResources().getColor(R.color.blue_00));
                ivStep2.setImageResource(R.mipmap.step_yes);

                break;
            }
        }
    }

    /**
     * Lets a page pick a photo and get the file path back. On failure the error is shown as a
     * toast before it is passed to the callback.
     */
    public void pickImage(final PickResultCallback callback) {
        // The picker is kept in a field because its result comes back later through
        // onActivityResult.
        picker = ImagePicker.getInstance();
        picker.pickPhoto(CommitOrderActivity.this, new ImagePicker.PhotoPickCallback() {
            @Override
            public void onSuccess(String    filepath) {
                callback.onSuccess(filepath);
            }
            @Override
            public void onFailure(String error) {
                showToast(error);
                callback.onFailure(error);
            }
        });
    }

    /**
     * Passes every activity result to the picker once one exists, so a photo pick can finish and
     * call its callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (picker != null)
            picker.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Result channel for pickImage: it gets a file path on success or an error message on failure.
     */
    public interface PickResultCallback {
        void onSuccess(String filepath);
        void onFailure(String error);
    }

    /**
     * After submission, open the result page (re-submitted wording for a re-order) and post both
     * toggle events. This page then finishes, so back does not return to the filled form.
     */
    @Override
    public void onSuccess(Object result) {
        Intent intent = new Intent(CommitOrderActivity.this, CommitOrderResultActivity.class);
        intent.putExtra("reCreate", carDetail.isAgainCreate());
        startActivity(intent);
        RxBus.getInstance().post(new TogglePair(true, true));
        RxBus.getInstance().post(new ToggleSetter(true));
        finish();
    }

    /**
     * A null record changes nothing. Otherwise all ten detail fields are overwritten from the
     * record, and pages 1 to 3 are told to refresh their views from this activity. That relies on
     * the order in initFragments and on the offscreen limit keeping those pages alive.
     */
    @Override
    public void showRecord(CommitOrderRecordBean recordBean) {
        if (recordBean != null) {
            this.realname                       = recordBean.getRealname();
            this.idcard                         = recordBean.getIdcard();
            this.imgIdcardFront 				= recordBean.getImgIdcardFront();
            this.imgIdcardBack 					= recordBean.getImgIdcardBack();
            this.drivingNo                     = recordBean.getDrivingNo();
            this.imgDrivingFront 				= recordBean.getImgDrivingFront();
            this.imgDrivingBack 				= recordBean.getImgDrivingBack();
            this.bankCardNumber               = recordBean.getBankCardNumber();
            this.bankCardPhoto                 = recordBean.getBankCardPhoto();
            this.bankName                     = recordBean.getBankName();
            ((FragmentCommitOrder1) fragments.get(1)).restoreSavedData();
            ((FragmentCommitOrder2) fragments.get(2)).fillDriveInfo();
            ((FragmentCommitOrder3) fragments.get(3)).fillBankInfo();
        }
    }

    /**
     * Load and submit failures reported here are ignored, so the user stays on the current page
     * with no message.
     */
    @Override
    public void onFailure(String msg) {

    }

    /**
     * Accessors for the form state. next and next2 read these fields directly, and in this class
     * they change only through these setters and showRecord.
     */
    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public PlanlistBean getPlanlist() {
        return planlist;
    }

    /**
     * Replaces the plan built from the car in initViews; setting null makes the page 0 check fail.
     */
    public void setPlanlist(PlanlistBean planlist) {
        this.planlist = planlist;
    }

    public String getImgIdcardFront() {
        return imgIdcardFront;
    }

    public void setImgIdcardFront(String imgIdcardFront) {
        this.imgIdcardFront = imgIdcardFront;
    }

    public String getImgIdcardBack() {
        return imgIdcardBack;
    }

    public void setImgIdcardBack(String imgIdcardBack) {
        this.imgIdcardBack = imgIdcardBack;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getDrivingNo() {
        return drivingNo;
    }

    public void setDrivingNo(String drivingNo) {
        this.drivingNo = drivingNo;
    }

    public String getImgDrivingFront() {
        return imgDrivingFront;
    }

    public void setImgDrivingFront(String imgDrivingFront) {
        this.imgDrivingFront = imgDrivingFront;
    }

    public String getImgDrivingBack() {
        return imgDrivingBack;
    }

    public void setImgDrivingBack(String imgDrivingBack) {
        this.imgDrivingBack = imgDrivingBack;
    }

    public String getBankCardPhoto() {
        return bankCardPhoto;
    }

    public void setBankCardPhoto(String bankCardPhoto) {
        this.bankCardPhoto = bankCardPhoto;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }
}
