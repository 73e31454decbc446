/*
 * Lists wallet ledger entries: business name, time, balance after the entry, and the amount with
 * its sign and color chosen by the account type. Amounts pass through MoneyFormatter.
 */
package cn.com.gallelia.carfinance.adapter;

import android.app.Activity;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.util.MoneyFormatter;
import cn.com.gallelia.carfinance.module.WalletInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FragmentChangeAdapter extends BaseQuickAdapter<WalletInfoBean,BaseViewHolder>{


    private Activity activity;

    public FragmentChangeAdapter(int layoutResId, List<WalletInfoBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletInfoBean item) {
        bindWallet(helper,item);
    }

    protected void bindWallet(BaseViewHolder holder, final WalletInfoBean bean){
        holder.setText(R.id.tv_name,bean.getObjBizName());
        holder.setText(R.id.tv_time,bean.getAccountTime());

        holder.setText(R.id.tv_aftermoney, MoneyFormatter.format(bean.getAccountOverMoney()));
        // The balance text is always set but shown only when the balance is zero or more.
        holder.setVisible(R.id.tv_aftermoney,0<=bean.getAccountOverMoney());

        double accountMoney = bean.getAccountMoney();
        // Type 1 gets a "-" prefix and type 2 a "+", and any other type gets no sign. Example:
        // type 1 with 20 shows "-" followed by the formatted 20.
        holder.setText(R.id.tv_money, 1==bean.getAccountType()?"-"+MoneyFormatter.format(accountMoney):2==bean.getAccountType()?"+"+MoneyFormatter.format(accountMoney):MoneyFormatter.format(accountMoney));
        // Type 1 is shown in blue; type 2 and every other type in red.
        holder.setTextColor(R.id.tv_money, 1==bean.getAccountType()? activity.getResources().getColor(R.color.blue_00):2==bean.getAccountType()?activity.getResources().getColor(R.color.red_fa):activity.getResources().getColor(R.color.red_fa));
    }

}
