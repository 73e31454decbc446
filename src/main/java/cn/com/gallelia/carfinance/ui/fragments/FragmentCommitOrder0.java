/*
 * Shows the car for the first step of an order and lets the user choose a color, a finance plan
 * and, for a re-created order, a different car. initViews splits the car's color string into
 * colorList, asks PlanListPresenter2 for plans, which arrive later through showList, and fills the
 * labels from the car and from any plan already stored in CommitOrderActivity. Every choice is
 * written back through setColorName and setPlanlist, so the activity holds the form state. Picking
 * another car clears the color and plan, patches carDetail in place and runs initViews again.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.view.PlanListOnlyView;
import cn.com.gallelia.carfinance.module.CarDetail;
import cn.com.gallelia.carfinance.module.CarListBean;
import cn.com.gallelia.carfinance.module.ColorPlanBean;
import cn.com.gallelia.carfinance.module.PlanlistBean;
import cn.com.gallelia.carfinance.presenter.PlanListPresenter2;
import cn.com.gallelia.carfinance.ui.activities.CommitOrderActivity;
import cn.com.gallelia.carfinance.ui.activities.SelCarActivity;
import cn.com.gallelia.carfinance.ui.fragments.base.BaseFragment;
import cn.com.gallelia.carfinance.util.AppUtils;
import cn.com.gallelia.carfinance.util.DialogHelper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentCommitOrder0 extends BaseFragment<PlanListPresenter2> implements PlanListOnlyView {
    @Bind(R.id.tv_carname)
    TextView tvCarname;
    @Bind(R.id.tv_carmodel)
    TextView tvCarmodel;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.iv_carpic)
    ImageView ivCarpic;
    @Bind(R.id.tv_color)
    TextView tvColor;
    @Bind(R.id.ll_selcolor)
    LinearLayout llSelcolor;
    @Bind(R.id.tv_plan)
    TextView tvPlan;
    @Bind(R.id.tv_color_divide)
    TextView tvColorDivide;
    @Bind(R.id.ll_selplan)
    LinearLayout llSelplan;
    @Bind(R.id.ll_selcar)
    LinearLayout ll_selcar;
    @Bind(R.id.iv_selcar)
    ImageView iv_selcar;
    /**
     * Taken from the activity in onCreateView, so it is the same object the activity holds, and
     * the setters in onActivityResult change the activity's car as well.
     */
    private CarDetail carDetail;
    /**
     * Starts empty rather than null and is refilled by initViews for each car.
     */
    private List<ColorPlanBean> colorList = new ArrayList<>();
    /**
     * Null until showList runs; selPlan opens no dialog while it is null or empty.
     */
    private List<PlanlistBean> planList;
    private String selectedColorName;
    /**
     * Mirrored to the activity on every change; null means no plan has been chosen for the current
     * car.
     */
    private PlanlistBean selectedPlan;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent, so root layout parameters from the XML are not applied against
        // the container.
        View v = inflater.inflate(R.layout.fragment_commitorder0, null);
        ButterKnife.bind(this, v);
        // Requires the host to be CommitOrderActivity, otherwise the cast throws; the car comes
        // from the activity, not from the "data" argument that newInstance stores.
        carDetail = ((CommitOrderActivity) getActivity()).carDetail;
        return v;
    }

    @Override
    protected PlanListPresenter2 createPresenter() {
        // The presenter reports back through this fragment as PlanListOnlyView, which lands in
        // showList.
        return new PlanListPresenter2(this);
    }

    /**
     * Stores the car under "data", but this class reads its car from the activity, so the argument
     * is only carried along.
     */
    public static FragmentCommitOrder0 newInstance(CarDetail carDetail) {
        FragmentCommitOrder0 currentFragment = new FragmentCommitOrder0();
        Bundle args = new Bundle();
        args.putSerializable("data", carDetail);
        currentFragment.setArguments(args);
        return currentFragment;
    }

    @Override
    protected void initViews() {
        // With no car nothing is filled in and no plans are requested.
        if (carDetail != null) {
            iv_selcar.setVisibility(carDetail.isAgainCreate() ? View.VISIBLE : View.GONE);

            String colorStr = carDetail.getColor();
            // Cleared before refilling so that re-running after picking another car keeps none of
            // its colors, also when the new car's color string is empty.
            colorList.clear();
            if (!TextUtils.isEmpty(colorStr)) {
                // The color string holds names joined by "/", e.g. "白/黑" gives two entries.
                List<String> split = Arrays.asList(colorStr.split("/"));
                for (int i = 0; i < split.size(); i++)
                    colorList.add(new ColorPlanBean(split.get(i), false));
            }
            // Type 0 requests plans with code 3 and type 1 with code 2; any other type requests
            // nothing, so planList keeps whatever it held before.
            if (carDetail.getType() == 0) {
                presenter.loadPlanList(carDetail.getCarModelId(), 3);
            } else if (1 == carDetail.getType()) {
                presenter.loadPlanList(carDetail.getCarModelId(), 2);
            }

            // The picture address is the image server base followed by the car's relative URL; a
            // failed load shows default_bg2.
            Glide.with(getActivity()).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + carDetail.getCarUrl()).error(R.mipmap.default_bg2).into(ivCarpic);
            tvCarname.setText(carDetail.getCarModelName());
            // Type 0 and type 1 each get their own label; any other type gets an empty one.
            tvType.setText(carDetail.getType() == 0 ? "长租" : 1 == carDetail.getType() ? "租售" : "");
            // The color picker, and the divider below, appear only for type 1, since only that
            // type asks for a color.
            llSelcolor.setVisibility(carDetail.getType() == 0 ? View.GONE : 1 == carDetail.getType() ? View.VISIBLE : View.GONE);

            tvColorDivide.setVisibility(carDetail.getType() == 0 ? View.GONE : 1 == carDetail.getType() ? View.VISIBLE : View.GONE);

            // A null plan from the activity leaves tvPlan untouched, which after a car change
            // still shows the hint set in onActivityResult.
            PlanlistBean item = ((CommitOrderActivity) getActivity()).getPlanlist();
            if (item != null) {
                if (carDetail.getType() == 0) {
                    // The unit suffix depends only on the raw amount: a deposit of 9999 ends in
                    // "元" and one of 10000 ends in "万", with formatWan producing the number before
                    // it.
                    String foregift = AppUtils.formatWan(item.getPaymentDeposit()) + (item.getPaymentDeposit() >= 10000 ? "万" : "元");
                    tvPlan.setText("保证金" + foregift + "   "
                            + item.getLongRentTenancy() + "期  月供"
                            + item.getLongRentPaymentMonth() + "元");
                } else if (1 == carDetail.getType()) {
                    String foregift = AppUtils.formatWan(item.getPaymentDown()) + (item.getPaymentDown() >= 10000 ? "万" : "元");
                    // Plan type 1 and plan type 2 each append their own label; other values append
                    // nothing.
                    tvPlan.setText("首付" + foregift + "   "
                            + item.getRentSaleTenancy() + "期  月供"
                            + item.getRentSalePaymentMonth() + "元  "
                            + ((1 == item.getType()) ? "网约车" : 2 == item.getType() ? "非网约车" : ""));
                }
            }

        }
    }

    @OnClick(R.id.ll_selcar)
    public void onll_selcar() {
        // Only a re-created order may change its car, the same condition that shows iv_selcar in
        // initViews.
        if (carDetail != null && carDetail.isAgainCreate()) {
            Intent intent = new Intent(getActivity(), SelCarActivity.class);
            // The current type goes along under "type" so the picker knows which kind of order is
            // being edited.
            intent.putExtra("type", carDetail.getType());
            // 10086: request code for picking another car
            startActivityForResult(intent, 10086);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the car-picking request is handled; other request codes fall through after the base
        // call.
        switch (requestCode) {
            case 10086:
                // A cancelled pick leaves the car, color and plan as they were.
                if (getActivity().RESULT_OK == resultCode) {
                    CarListBean item = (CarListBean) data.getSerializableExtra("data");
                    if (item == null)
                        return;
                    // Color and plan are reset both on screen and in the activity before the car
                    // changes, because they belonged to the previous car and would otherwise be
                    // submitted with the new one.
                    tvColor.setText("请选择");
                    selectedColorName = "";
                    ((CommitOrderActivity) getActivity()).setColorName(selectedColorName);
                    selectedPlan = null;
                    tvPlan.setText("最终方案以用户资质审核后为准");
                    ((CommitOrderActivity) getActivity()).setPlanlist(selectedPlan);
                    // Only model id, picture, colors and name change; the type stays, so initViews
                    // requests the same kind of plan list.
                    carDetail.setCarModelId(item.getCarModelId());
                    carDetail.setCarUrl(item.getUrl());
                    carDetail.setColor(item.getColor());
                    carDetail.setCarModelName(item.getCarModelName());
                    // Rebuilds colorList, reloads plans and refreshes the labels for the new car.
                    initViews();

                }
                break;
        }
    }

    @OnClick(R.id.ll_selcolor)
    void selColor() {
        // A car whose color string is empty leaves colorList empty, and then no dialog opens.
        if (colorList == null || colorList.isEmpty())
            return;

        DialogHelper.showColorPlanDialog(getActivity(), colorList, new DialogHelper.ColorSelectListener() {
            @Override
            public void onSelected(int index) {
                // index is a position in colorList, the same list handed to the dialog.
                selectedColorName = colorList.get(index).getColorName();
                ((CommitOrderActivity) getActivity()).setColorName(selectedColorName);
                tvColor.setText(selectedColorName);
            }
        });
    }

    @OnClick(R.id.ll_selplan)
    void selPlan() {
        // A tap before the presenter has delivered plans, or with an empty list, does nothing.
        if (planList == null || planList.isEmpty())
            return;

        // The text built here must match the one in initViews, since both show the same stored
        // plan.
        DialogHelper.showPlanDialog(getActivity(), planList, carDetail.getType(), new DialogHelper.ColorSelectListener() {
            @Override
            public void onSelected(int index) {
                // index is a position in planList, the list shown in the dialog.
                selectedPlan = planList.get(index);
                if (carDetail.getType() == 0) {
                    String foregift = AppUtils.formatWan(selectedPlan.getPaymentDeposit()) + (selectedPlan.getPaymentDeposit() >= 10000 ? "万" : "元");
                    tvPlan.setText("保证金" + foregift + "   "
                            + selectedPlan.getLongRentTenancy() + "期  月供"
                            + selectedPlan.getLongRentPaymentMonth() + "元");
                } else if (1 == carDetail.getType()) {
                    String foregift = AppUtils.formatWan(selectedPlan.getPaymentDown()) + (selectedPlan.getPaymentDown() >= 10000 ? "万" : "元");
                    tvPlan.setText("首付" + foregift + "   "
                            + selectedPlan.getRentSaleTenancy() + "期  月供"
                            + selectedPlan.getRentSalePaymentMonth() + "元  "
                            + ((1 == selectedPlan.getType()) ? "网约车" : 2 == selectedPlan.getType() ? "非网约车" : ""));
                }
                ((CommitOrderActivity) getActivity()).setPlanlist(selectedPlan);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so the views must be bound again before initViews can run.
        ButterKnife.unbind(this);
    }

    @Override
    public void showList(List<PlanlistBean> list) {
        // Only stores the list; nothing on screen changes until the user opens the plan dialog.
        planList = list;
    }
}
