/*
 * Shows the app's pop-up dialogs and drop-down pickers. A plain confirm alert, bottom-anchored
 * color and plan choosers, one-, two- and three-group drop-down selectors, a logout sheet and a
 * shop-consultation form with SMS verification. Selection state is kept in the `select` flag of
 * each bean in the caller's lists. Taps flip those flags, and confirm scans them for the first set
 * index, so the caller's lists are changed and keep their state between openings. Most methods are
 * static. The logout and consult sheets are instance methods, reached through `getInstance()`,
 * because the consult flow shares the `countdownTimer` field with `sendSmsCode`, which in turn
 * uses `subscribe` from `BasePresenter`.
 */
package cn.com.gallelia.carfinance.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.adapter.ColorPlanAdapter;
import cn.com.gallelia.carfinance.adapter.CommitOrderPlanAdapter;
import cn.com.gallelia.carfinance.adapter.DialogListAdapter;
import cn.com.gallelia.carfinance.adapter.ModelDialogListAdapter;
import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.module.ColorPlanBean;
import cn.com.gallelia.carfinance.module.DialogListBean;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.module.PlanlistBean;
import cn.com.gallelia.carfinance.module.ShopBean;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.ui.activities.CarDetailActivity;
import cn.com.gallelia.carfinance.widget.DropDownPopupWindow;
import cn.com.gallelia.carfinance.widget.GridSpacingItemDecoration;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hss01248.dialog.StyledDialog;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * One shared instance serves the non-static dialogs. The instance state is the SMS countdown timer
 * of the most recent consult dialog.
 */
public class DialogHelper extends BasePresenter {

    /**
     * Returns the lazily created singleton. The holder class is loaded only on first call, and JVM
     * class initialization guarantees one instance even under concurrent first calls.
     */
    public static DialogHelper getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static DialogHelper instance = new DialogHelper();
    }

    /**
     * Callback pair for `showMessageDialog`. The first dialog button maps to `onConfirm` and the
     * second to `onCancel`.
     */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * `confirmListener` is called directly from both button handlers, so it must be non-null when
     * either button is pressed.
     */
    public static void showMessageDialog(Context context, String title, String content, final ConfirmListener
            confirmListener) {
        StyledDialog.buildMdAlert(title, content, new com.hss01248.dialog.interfaces.MyDialogListener() {
            @Override
            public void onFirst() {
                confirmListener.onConfirm();
            }

            @Override
            public void onSecond() {
                confirmListener.onCancel();
            }
        }).show();
    }

    /**
     * Reports the index into the list passed to the dialog. `showPlanDialog` also reuses it for
     * plan indexes.
     */
    public interface ColorSelectListener {
        void onSelected(int index);
    }

    /**
     * Bottom sheet with a 3-column grid of color options. Confirm reports the first selected index
     * and closes. With nothing selected it shows a toast and stays open. The close icon dismisses
     * without calling the listener.
     */
    public static void showColorPlanDialog(Activity context, List<ColorPlanBean> list, final ColorSelectListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.Dialog_loading).create();
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window is sized and given content. The attributes and
        // content view set below apply to the window that `show()` has already created.
        dialog.show();
        Window window = dialog.getWindow();
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the dialog to the full display width, so that together with bottom gravity it
        // reads as a bottom sheet.
        lp.width = display.getWidth();
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_selcolor);
        try {
            window.setGravity(Gravity.BOTTOM);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView iv_close = (ImageView) window.findViewById(R.id.iv_close);
        RecyclerView rcv = (RecyclerView) window.findViewById(R.id.rcv);
        TextView tv_confirm = (TextView) window.findViewById(R.id.tv_confirm);

        rcv.setLayoutManager(new GridLayoutManager(context, 3));
        // Spacing of 12dp horizontally and vertically across 3 columns. The span must match the
        // `GridLayoutManager` span above.
        rcv.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(12), SizeUtils.dp2px(12), 3));

        final ColorPlanAdapter adapter = new ColorPlanAdapter(context, R.layout.item_colorplan, list);
        rcv.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < list.size(); i++) {
                    ColorPlanBean colorBean = list.get(i);
                    colorBean.setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 stands for "no selection". If the list arrives with a bean already flagged,
                // confirm returns that index even without a tap.
                int selectPos = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        selectPos = i;
                        break;
                    }
                }
                if (selectPos != -1) {
                    listener.onSelected(selectPos);
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, "请选择颜色", Toast.LENGTH_SHORT).show();
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Same bottom-sheet flow as the color chooser, with a 2-column plan grid. `type` selects the
     * wording of the notice line and is also passed to `CommitOrderPlanAdapter`.
     */
    public static void showPlanDialog(Activity context, List<PlanlistBean> list, int type, final ColorSelectListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.Dialog_loading).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = display.getWidth();
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_plan);
        try {
            window.setGravity(Gravity.BOTTOM);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView iv_close = (ImageView) window.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView rcv = (RecyclerView) window.findViewById(R.id.rcv);
        TextView tv_confirm = (TextView) window.findViewById(R.id.tv_confirm);
        TextView tv_issue = (TextView) window.findViewById(R.id.tv_issue);
        // Type 0 and type 1 insert different words into the notice. Any other type inserts an
        // empty word, leaving just the surrounding sentence.
        String depositStr = type == 0 ? "保证金" : 1 == type ? "首付" : "";
        tv_issue.setText("不同资质用户" + depositStr + "/月供比例不同，以最终审核结果为准");

        rcv.setLayoutManager(new GridLayoutManager(context, 2));
        rcv.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(12), SizeUtils.dp2px(12), 2));
        final CommitOrderPlanAdapter adapter = new CommitOrderPlanAdapter(context, type, R.layout.item_commitorder_plan, list);
        rcv.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < list.size(); i++) {
                    PlanlistBean plan = list.get(i);
                    plan.setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Confirm finds the first flagged plan. It reports it and closes, or shows a toast and
        // keeps the dialog open when none is flagged.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectPos = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        selectPos = i;
                        break;
                    }
                }
                if (selectPos != -1) {
                    listener.onSelected(selectPos);
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, "请选择方案", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * `onClick` receives the chosen row index. `onDismiss` is for any closing of the drop-down.
     */
    public interface SingleSelectListener {
        void onClick(int position);

        void onDismiss();
    }

    /**
     * Full-size popup shown just below `anchor`, listing single-choice rows. Tapping a row closes
     * the popup at once and reports it, so no confirm step exists.
     */
    public static void showDropDownList(Context context, View anchor, final List<DialogListBean> list, final SingleSelectListener listener) {
        View dialogList = View.inflate(context, R.layout.dialog_list, null);
        final DropDownPopupWindow popupWindow = new DropDownPopupWindow(dialogList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // A background drawable combined with focusability lets the popup take key events, so back
        // presses can close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(anchor);

        RecyclerView recyclerView = (RecyclerView) dialogList.findViewById(R.id.recyclerview);
        // `tv_darkbg` is the area outside the list. Tapping it closes the picker without a choice.
        TextView tv_darkbg = (TextView) dialogList.findViewById(R.id.tv_darkbg);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
        });
        final DialogListAdapter adapter = new DialogListAdapter(context, R.layout.item_dialoglist, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(position == i);
                }
                // The flags are updated before dismissing, so the caller sees the new selection in
                // the list when `onClick` runs. Dismissing also triggers the dismiss listener
                // below, which calls `listener.onDismiss`.
                popupWindow.dismiss();
                adapter.notifyDataSetChanged();
                listener.onClick(position);
            }
        });
        tv_darkbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                listener.onDismiss();
            }
        });

        // Runs however the popup closes, including after a row click and a tap outside the list.
        // Callers should treat `onDismiss` as possibly following `onClick`.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                listener.onDismiss();
            }
        });
    }

    /**
     * `onClick` reports one index per group, in group order. `onDismiss` is for any closing of the
     * popup.
     */
    public interface DoubleSelectListener {
        void onClick(int position1, int position2);

        void onDismiss();
    }


    /**
     * Drop-down with two 3-column single-choice grids. Taps only move selections; the chosen pair
     * is reported only when confirm is pressed. `rightTitle` replaces the layout's title text when
     * it is non-empty, and otherwise the layout text stays.
     */
    public static void showCarModelDialog(Context context, String rightTitle, View parent, final List<DialogListBean> list, final List<DialogListBean> list2, final
    DoubleSelectListener listener) {
        View contentView = View.inflate(context, R.layout.dialog_carmodel, null);
        final DropDownPopupWindow popupWindow = new DropDownPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(parent);

        RecyclerView recyclerview1 = (RecyclerView) contentView.findViewById(R.id.recyclerview1);
        RecyclerView recyclerview2 = (RecyclerView) contentView.findViewById(R.id.recyclerview2);
        TextView tv_clean = (TextView) contentView.findViewById(R.id.tv_clean);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        TextView tv_darkbg = (TextView) contentView.findViewById(R.id.tv_darkbg);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(rightTitle)) {
            tv_title.setText(rightTitle);
        }

        recyclerview1.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerview1.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(12), SizeUtils.dp2px
                (12), 3));
        final ModelDialogListAdapter adapter = new ModelDialogListAdapter(context, R.layout.item_carmodel, list);
        recyclerview1.setAdapter(adapter);
        // Each grid keeps its own single selection over its own list. A tap in one group never
        // touches the other.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(position == i);
                }
                adapter.notifyDataSetChanged();
            }
        });

        recyclerview2.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerview2.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(12), SizeUtils.dp2px
                (12), 3));
        final ModelDialogListAdapter adapter2 = new ModelDialogListAdapter(context, R.layout.item_carmodel, list2);
        recyclerview2.setAdapter(adapter2);
        adapter2.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < list2.size(); i++) {
                    list2.get(i).setSelect(position == i);
                }
                adapter2.notifyDataSetChanged();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // unselected groups fall back to the first item
                int position1 = 0;
                int position2 = 0;
                // Takes the first flagged index in each group. For example, nothing flagged in
                // `list` and index 2 flagged in `list2` reports (0, 2). An empty list still
                // reports 0, so callers must bound-check before indexing.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        position1 = i;
                        break;
                    }
                }

                for (int i = 0; i < list2.size(); i++) {
                    if (list2.get(i).isSelect()) {
                        position2 = i;
                        break;
                    }
                }
                listener.onClick(position1, position2);
                // The listener is called before the popup is dismissed, so the selection is
                // reported before the dismiss callback fires.
                popupWindow.dismiss();
            }
        });

        // Reset selects the first item of each group rather than clearing all flags, and keeps the
        // popup open. After a reset, confirm reports (0, 0).
        tv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(0 == i);
                }
                for (int i = 0; i < list2.size(); i++) {
                    list2.get(i).setSelect(0 == i);
                }
                adapter.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
            }
        });
        tv_darkbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                listener.onDismiss();
            }
        });
        // Fires after confirm, a tap outside and other closings alike, so `onDismiss` follows
        // `onClick` when confirm is used.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                listener.onDismiss();
            }
        });
    }

    /**
     * `onClick` reports one index per group, in group order. `onDismiss` is for any closing of the
     * popup.
     */
    public interface TripleSelectListener {
        void onClick(int position1, int position2, int position3);

        void onDismiss();
    }

    /**
     * Three-group version of `showCarModelDialog`, with no title override. Selection, confirm
     * defaults, reset and dismiss behave the same way for each of the three lists.
     */
    public static void showCarModelDialog2(Context context, View parent, final List<DialogListBean> list, final List<DialogListBean> list2, final List<DialogListBean>
            list3, final TripleSelectListener listener) {
        View contentView = View.inflate(context, R.layout.dialog_carmodel2, null);
        final DropDownPopupWindow popupWindow = new DropDownPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(parent);

        RecyclerView recyclerview1 = (RecyclerView) contentView.findViewById(R.id.recyclerview1);
        RecyclerView recyclerview2 = (RecyclerView) contentView.findViewById(R.id.recyclerview2);
        RecyclerView recyclerview3 = (RecyclerView) contentView.findViewById(R.id.recyclerview3);
        TextView tv_clean = (TextView) contentView.findViewById(R.id.tv_clean);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        TextView tv_darkbg = (TextView) contentView.findViewById(R.id.tv_darkbg);

        recyclerview1.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerview1.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(12), SizeUtils.dp2px
                (12), 3));
        final ModelDialogListAdapter adapter = new ModelDialogListAdapter(context, R.layout.item_carmodel, list);
        recyclerview1.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(position == i);
                }
                adapter.notifyDataSetChanged();
            }
        });

        recyclerview2.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerview2.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(12), SizeUtils.dp2px
                (12), 3));
        final ModelDialogListAdapter adapter2 = new ModelDialogListAdapter(context, R.layout.item_carmodel, list2);
        recyclerview2.setAdapter(adapter2);
        adapter2.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < list2.size(); i++) {
                    list2.get(i).setSelect(position == i);
                }
                adapter2.notifyDataSetChanged();
            }
        });

        recyclerview3.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerview3.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(12), SizeUtils.dp2px
                (12), 3));
        final ModelDialogListAdapter adapter3 = new ModelDialogListAdapter(context, R.layout.item_carmodel, list3);
        recyclerview3.setAdapter(adapter3);
        adapter3.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < list3.size(); i++) {
                    list3.get(i).setSelect(position == i);
                }
                adapter3.notifyDataSetChanged();
            }
        });

        // Each group independently falls back to 0. For example, flags only at `list3` index 4
        // give (0, 0, 4).
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // unselected groups fall back to the first item
                int position1 = 0;
                int position2 = 0;
                int position3 = 0;

                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        position1 = i;
                        break;
                    }
                }

                for (int i = 0; i < list2.size(); i++) {
                    if (list2.get(i).isSelect()) {
                        position2 = i;
                        break;
                    }
                }
                for (int i = 0; i < list3.size(); i++) {
                    if (list3.get(i).isSelect()) {
                        position3 = i;
                        break;
                    }
                }
                listener.onClick(position1, position2, position3);
                popupWindow.dismiss();
            }
        });

        // Puts each of the three groups back on its first item and redraws them, without closing
        // or reporting.
        tv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(0 == i);
                }
                for (int i = 0; i < list2.size(); i++) {
                    list2.get(i).setSelect(0 == i);
                }
                for (int i = 0; i < list3.size(); i++) {
                    list3.get(i).setSelect(0 == i);
                }
                adapter.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                adapter3.notifyDataSetChanged();
            }
        });
        tv_darkbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                listener.onDismiss();
            }
        });

        // Runs on every close path, so `listener.onDismiss` follows a confirm as well.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                listener.onDismiss();
            }
        });
    }

    /**
     * Called only when the logout button is pressed, not on cancel or an outside close.
     */
    public interface LogoutListener {
        void onLogout();
    }


    /**
     * Bottom-anchored full-size popup. The host activity is dimmed to half opacity while it is
     * open and restored to full opacity by the dismiss listener, whichever button closed it.
     */
    public void showLogoutDialog(final Activity activity, final LogoutListener listener) {
        View contentView = View.inflate(activity, R.layout.dialog_logout, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // Dimming happens before the popup is shown. The matching restore lives only in the
        // dismiss listener, so every close path must go through `dismiss`.
        setWindowAlpha(activity, 0.5f);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        //取消
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //退出
        contentView.findViewById(R.id.tv_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logout callback runs before the popup closes and the activity opacity is
                // restored.
                listener.onLogout();
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                setWindowAlpha(activity, 1f);
            }
        });
    }

    /**
     * `onSelectShop` asks the host to let the user pick a store. `onSubmit` delivers the store id,
     * phone and code, and the code is empty when no verification was required.
     */
    public interface ConsultListener {
        void onSelectShop();

        void onSubmit(String shopId, String phone, String verifyCode);
    }

    /**
     * Timer for the send-code button of the latest consult dialog. It is replaced on every
     * `showConsultDialog` call, started by `sendSmsCode` after a successful send, and cancelled
     * when that dialog closes.
     */
    private CodeCountDownTimer countdownTimer;

    /**
     * Consultation form tied to `CarDetailActivity`. `activity` must be one, because it is cast
     * unchecked to read and write `showSms`, `phone` and `verifyCode`. Those activity fields carry
     * the form's state across closing and reopening, for example when the user leaves to pick a
     * store. A cached `member` with a phone is also required, since its phone is compared on every
     * phone edit and on dismiss.
     */
    public void showConsultDialog(final Activity activity, boolean showSms, final ShopBean shopBean, String phone, String verifyCode, final ConsultListener listener) {
        final MemberBean member = CacheUtils.get("member", MemberBean.class);
        View contentView = View.inflate(activity, R.layout.dialog_consult, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        setWindowAlpha(activity, 0.5f);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        final TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        final TextView tv_sendsms = (TextView) contentView.findViewById(R.id.tv_sendsms);
        final EditText et_phone = (EditText) contentView.findViewById(R.id.et_phone);
        final EditText et_vcode = (EditText) contentView.findViewById(R.id.et_vcode);
        final RelativeLayout rl_sms = (RelativeLayout) contentView.findViewById(R.id.rl_sms);
        ImageView iv_clear = (ImageView) contentView.findViewById(R.id.iv_clear);
        TextView tv_shopname = (TextView) contentView.findViewById(R.id.tv_shopname);
        TextView tv_distance = (TextView) contentView.findViewById(R.id.tv_distance);
        RelativeLayout rl_selstore = (RelativeLayout) contentView.findViewById(R.id.rl_selstore);

        // With no store chosen, the store name and distance keep their layout defaults, and
        // confirm later refuses to submit.
        if (shopBean != null) {
            tv_shopname.setText(shopBean.getStoreName());
            tv_distance.setText("距离" + AppUtils.formatDistance(shopBean.getDistance()));
        }
        // These fields are filled before the text watcher is attached, so restoring saved values
        // does not trigger the watcher. The SMS row then follows `showSms` alone.
        et_phone.setText(phone);
        et_vcode.setText(verifyCode);
        // A fresh timer is tied to this dialog's send button on every opening, so the field always
        // refers to the visible dialog.
        countdownTimer = new CodeCountDownTimer(60 * 1000, 1 * 1000, tv_sendsms);
        if (showSms) {
            rl_sms.setVisibility(View.VISIBLE);
        } else {
            rl_sms.setVisibility(View.GONE);
        }

        // Clearing the phone forces the verification path. The activity flag is set directly, and
        // the emptied text also runs the watcher, which shows the SMS row unless the member's
        // phone is itself empty.
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CarDetailActivity) activity).setShowSms(true);
                et_phone.setText("");
                rl_sms.setVisibility(View.VISIBLE);
            }
        });

        // Saves the typed phone and code into the activity before closing, so the next
        // `showConsultDialog` call can receive them back as arguments after a store is picked.
        rl_selstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone.getText().toString().trim();
                String vcode = et_vcode.getText().toString().trim();
                ((CarDetailActivity) activity).setPhone(phone);
                ((CarDetailActivity) activity).setVerifyCode(vcode);
                popupWindow.dismiss();
                listener.onSelectShop();
            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit first assumes verification is needed. It then waives it only when the
            // trimmed number equals the cached member's phone. For example, typing the member's
            // own number hides the SMS row and clears `showSms`, while any other number shows the
            // row and sets `showSms`.
            @Override
            public void afterTextChanged(Editable s) {
                rl_sms.setVisibility(View.VISIBLE);
                ((CarDetailActivity) activity).setShowSms(true);
                String phone = et_phone.getText().toString().trim();
                if (member.getPhone().equals(phone)) {
                    ((CarDetailActivity) activity).setShowSms(false);
                    rl_sms.setVisibility(View.GONE);
                }
            }
        });

        // The number is checked with `isMobileSimple` before any request is made. The countdown
        // starts only when the server accepts the send, not on tap.
        tv_sendsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone.getText().toString().trim();
                if (!RegexUtils.isMobileSimple(phone)) {
                    Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                //发送验证码
                sendSmsCode(phone);
            }
        });

        // Checks run in order: phone format, then store chosen, then the code only when the
        // activity's `showSms` flag is set. Without verification the code is submitted as an empty
        // string. The popup is dismissed before `onSubmit`, so the dismiss listener has already
        // saved state when the host handles the submit.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone.getText().toString().trim();
                String vcode = et_vcode.getText().toString().trim();

                if (!RegexUtils.isMobileSimple(phone)) {
                    Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (shopBean == null) {
                    Toast.makeText(activity, "未选择门店", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (((CarDetailActivity) activity).isShowSms()) {
                    if (TextUtils.isEmpty(vcode)) {
                        Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        popupWindow.dismiss();
                        listener.onSubmit(shopBean.getStoreId(), phone, vcode);
                    }
                } else {
                    popupWindow.dismiss();
                    listener.onSubmit(shopBean.getStoreId(), phone, "");
                }
            }
        });
        // Every close path, including confirm and store selection, ends here. The timer stops, the
        // activity's `showSms` is recomputed from the member phone comparison, the typed phone and
        // code are stored for reopening, and full opacity is restored.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                String phone = et_phone.getText().toString().trim();
                String vcode = et_vcode.getText().toString().trim();
                if (member.getPhone().equals(phone)) {
                    ((CarDetailActivity) activity).setShowSms(false);
                } else {
                    ((CarDetailActivity) activity).setShowSms(true);
                }
                ((CarDetailActivity) activity).setPhone(phone);
                ((CarDetailActivity) activity).setVerifyCode(vcode);
                popupWindow.dismiss();
                setWindowAlpha(activity, 1f);
            }
        });
    }

    //发送验证码
    private void sendSmsCode(String phone) {
        // Request signature: the MD5 hex of the phone, then the millisecond time as decimal
        // digits, then a fixed key string, concatenated in that order. The same `time` value is
        // also sent, so both sides hash identical input.
        long time = new Date().getTime();
        String sign = EncryptUtils.encryptMD5ToString(phone + time + "YOUR_SMS_SIGN_KEY");
        // Keys and values are listed in the same order. `type` and `tag` are fixed at "2" and "3"
        // for this request.
        Map<String, Object> params = new ParamsBuilder("phone", "time", "sign", "type", "tag")
                .values(phone, time, sign, "2", "3")
                .build();
        // `subscribe` and `api` come from `BasePresenter`. The callbacks reach this class's shared
        // `countdownTimer`, so they start whichever timer belongs to the dialog open at response
        // time.
        subscribe(api.sendVerificationCode(params), new ResultSubscriber() {
            @Override
            public void onSuccess(Object data) {
                if (countdownTimer != null) {
                    countdownTimer.start();
                }
            }

            @Override
            public void onFailMessage(String msg) {
                // Uses the application context because the failure arrives asynchronously, and the
                // toast shows the server's message.
                Toast.makeText(MyApplication.appContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Sets the opacity of the whole activity window. 0.5 makes the screen behind a popup half
     * transparent and 1 restores it. `FLAG_DIM_BEHIND` is added on each call and never cleared
     * here.
     */
    private static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
