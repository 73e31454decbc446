/*
 * Lists the payment terms of a rent plan, one PaymentDetailBean.RentRecord per row. Each row shows
 * the due date with its term position, the paid, total, account and overdue-fine amounts, the
 * overdue days, and the actual bill time. It ends with a status text derived from the arrearage
 * and overdue flags.
 */
package cn.com.gallelia.carfinance.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.PaymentDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PaymentDetailAdapter extends BaseQuickAdapter<PaymentDetailBean.RentRecord, BaseViewHolder> {

    private Context context;

    public PaymentDetailAdapter(Context context, int layoutResId, List<PaymentDetailBean.RentRecord> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentDetailBean.RentRecord item) {
        bindPaymentDetail(helper, item);
    }

    protected void bindPaymentDetail(BaseViewHolder helper, PaymentDetailBean.RentRecord item) {
        // The due date is followed by the term number over the total tenancy; term 3 of 12 ends
        // the text with (3/12).
        helper.setText(R.id.tv_time, item.getPaymentDueDate() + "(" + item.getTermsNo() + "/" + item.getTenancy() + ")");
        helper.setText(R.id.tv_realpay, "¥" + item.getPaidAmount());
        helper.setText(R.id.tv_shouldpay, "¥" + item.getTotalAmount());
        helper.setText(R.id.tv_rent, "¥" + item.getAccountAmount());
        helper.setText(R.id.tv_overdue, "¥" + item.getOverdueFine());
        // A positive overdue count shows in days, so 3 becomes 3天. Zero or a negative count shows
        // 未逾期 (not overdue).
        helper.setText(R.id.tv_overtimecount, item.getOverdue() > 0 ? item.getOverdue() + "天" : "未逾期");
        helper.setText(R.id.tv_realtime, item.getActualBillTime());
        // The bill time and its caption hide together when the actual bill time is null or empty.
        helper.setVisible(R.id.tv_realtime, !TextUtils.isEmpty(item.getActualBillTime()));
        helper.setVisible(R.id.tv_bill, !TextUtils.isEmpty(item.getActualBillTime()));
        // The status starts empty. An arrearage value of 1 gives 欠费 (owing) and 2 gives 已付 (paid),
        // and an overdue flag of 1 appends 逾期 (overdue) after two spaces. For example, arrearage 2
        // with overdue 1 yields 已付  逾期. Any other arrearage value with overdue 1 yields just 逾期,
        // and the remaining cases leave the text empty.
        String type = "";
        if (1 == item.getIsArrearage()) {
            type = "欠费";
            if (1 == item.getIsOverdue()) {
                type += "  逾期";
            }
        } else if (2 == item.getIsArrearage()) {
            type = "已付";
            if (1 == item.getIsOverdue()) {
                type += "  逾期";
            }
        } else if (1 == item.getIsOverdue()) {
            type = "逾期";
        }
        helper.setText(R.id.tv_ordertype, type);
    }
}
