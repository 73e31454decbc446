/*
 * Declares a BaseQuickAdapter for ParamListBean rows and routes each convert call to bindParam.
 * Its protected constructor passes null as the data list and names no layout, so it can only be
 * created from this package or from a subclass.
 */
package cn.com.gallelia.carfinance.adapter;

import cn.com.gallelia.carfinance.module.ParamListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ParamAdapter extends BaseQuickAdapter<ParamListBean, BaseViewHolder> {
    protected ParamAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParamListBean item) {
        bindParam(helper, item);
    }

    protected void bindParam(BaseViewHolder helper, ParamListBean item) {

    }
}
