/*
 * Manages a grid of photo slots in which a record with tag 0 is an empty placeholder and any other
 * tag marks a filled photo. Each slot loads from the server base URL plus its resource id or its
 * image URL. Tapping a placeholder passes its record to the ClickListener, and addImage later
 * fills the trailing placeholder. Clearing a photo removes it and keeps a placeholder at the end.
 */
package cn.com.gallelia.carfinance.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.module.ValidateMugBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ValidateMugAdapter extends BaseQuickAdapter<ValidateMugBean, BaseViewHolder> {

    private Context mContext;
    private List<ValidateMugBean> beanList;
    private int maxCount = 6;
    private ClickListener clickListener;

    public ValidateMugAdapter(int layoutResId, @Nullable List<ValidateMugBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        this.beanList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ValidateMugBean item) {
        bindMug(helper,item);
    }

    protected void bindMug(BaseViewHolder helper, final ValidateMugBean bean) {
        ImageView iv = helper.getView(R.id.iv_picture);
        if(bean.tag == 0){ //默认图标显示
            // For a placeholder, the resource id is both appended to the URL and used as the
            // placeholder and error image, so the local drawable shows whatever the load does.
            Glide.with(mContext).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + bean.resId)
                    .placeholder(bean.resId)
                    .error(bean.resId)
                    .into(iv);
            helper.setVisible(R.id.iv_clear,false);
        }else { //添加了照片显示
            Glide.with(mContext).load(RetrofitClient.serverUrl("http://203.0.113.10/image-server/") + bean.imgUrl)
                    .placeholder(R.mipmap.drive_reverse)
                    .error(R.mipmap.drive_reverse)
                    .into(iv);
            helper.setVisible(R.id.iv_clear,true);
        }
        helper.setOnClickListener(R.id.iv_picture, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bean.tag == 0 && clickListener != null){ //tag为0表示默认图标，不可删除，并且进行回调
                    clickListener.onClick(bean);
                }
            }
        }).setOnClickListener(R.id.iv_clear, new View.OnClickListener() {
            @Override
            public void onClick(View view) { //清除图片
                // After the removal, a new empty slot is appended only if the last record is now a
                // photo; with a limit of 6 and six photos, clearing one leaves five photos plus
                // one new placeholder.
                beanList.remove(bean);
                if(beanList.get(beanList.size() - 1).tag != 0){
                    beanList.add(new ValidateMugBean());
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setClickListener(ValidateMugAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        void onClick(ValidateMugBean bean);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void addImage(String url){
        // When the list already holds maxCount records, the last slot is filled without appending,
        // so addImage never adds a record beyond maxCount. Below that, the trailing placeholder is
        // filled and a new one is appended: with a limit of 6 and three records, the third becomes
        // a photo and a fourth empty slot is added.
        if(beanList.size() == maxCount){
            beanList.get(maxCount - 1).imgUrl = url;
            beanList.get(maxCount - 1).tag = 1;
        }else {
            beanList.get(beanList.size() - 1).imgUrl = url;
            beanList.get(beanList.size() - 1).tag = 1;
            beanList.add(new ValidateMugBean());
        }
        notifyDataSetChanged();
    }

    public void setBeans(List<ValidateMugBean> list){
        beanList = list;
        setNewData(beanList);
        notifyDataSetChanged();
    }

    public List<ValidateMugBean> getBeans() {
        return beanList;
    }
}
