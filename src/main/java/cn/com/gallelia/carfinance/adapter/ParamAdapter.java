package cn.com.gallelia.carfinance.adapter;

import cn.com.gallelia.carfinance.module.ParamListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Created with no layout id through the data-only constructor; its bind method sets nothing on the
 * row.
 */
public class ParamAdapter extends BaseQuickAdapter {
    protected ParamAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindParam(helper, (ParamListBean) item);
    }

    protected void bindParam(BaseViewHolder helper, ParamListBean item) {

    }
}
