/*
 * Shows one row per AddInfoBean, and each row holds a nested three-column image grid driven by a
 * ValidateMugAdapter. That grid adapter is created on the row's first bind and kept in mugAdapters
 * at the row's position. When the grid reports a click, the ImagePicker is asked for a photo: its
 * path is appended to that row's grid, and a failure is shown as a toast. getWarning and
 * buildUploadData later walk beans and mugAdapters by the same index, so both expect every row to
 * have been bound at least once.
 */
package cn.com.gallelia.carfinance.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.util.AppUtils;
import cn.com.gallelia.carfinance.util.ImagePicker;
import cn.com.gallelia.carfinance.module.AddInfoBean;
import cn.com.gallelia.carfinance.module.ValidateMugBean;
import cn.com.gallelia.carfinance.ui.activities.AddInformationActivity;
import cn.com.gallelia.carfinance.widget.FullyGridLayoutManager;
import cn.com.gallelia.carfinance.widget.GridSpacingItemDecoration;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddinfoAdapter extends BaseQuickAdapter<AddInfoBean, BaseViewHolder>{


    /**
     * The same list handed to the base adapter, so index i here is row position i and pairs with
     * mugAdapters.get(i).
     */
    private final List<AddInfoBean> beans;
    private final ImagePicker picker;
    private  AddInformationActivity activity;

    /**
     * Entry i is the grid adapter of row i; it is kept across rebinds, so images added to it stay
     * when the row is scrolled away and bound again.
     */
    private List<ValidateMugAdapter> mugAdapters=new ArrayList<>();
    public AddinfoAdapter(int layoutResId, List<AddInfoBean> data, AddInformationActivity activity, ImagePicker picker) {
        super(layoutResId, data);
        this.activity = activity;
        this.picker = picker;
        beans = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddInfoBean item) {
        bindInfo(helper,item);
    }

    /**
     * Runs on every bind; a row keeps the image adapter of its first bind, and a reused
     * RecyclerView keeps its one item decoration.
     */
    protected void bindInfo(BaseViewHolder holder, final AddInfoBean bean){
        holder.setText(R.id.tv_name,bean.getValue());

        // Read on every bind but used only when a row's grid adapter is first created.
        List<ValidateMugBean> validateMugDatas = ValidateMugBean.getValidateMugDatas();
        RecyclerView view = holder.getView(R.id.recyclerview);

        // Only a row's first bind adds its adapter, at the row position, which must be within
        // 0..size or add throws IndexOutOfBoundsException; a rebind takes the row's own adapter.
        if (holder.getPosition() >= mugAdapters.size()) {
            mugAdapters.add(holder.getPosition(),new ValidateMugAdapter(R.layout.item_validatemug,validateMugDatas,activity));
        }
        final ValidateMugAdapter mugAdapter=mugAdapters.get(holder.getPosition());

        // A new three-column layout manager is set on every bind, replacing the one a recycled
        // view carried.
        view.setLayoutManager(new FullyGridLayoutManager(activity,3));
        if (view.getItemDecorationCount() == 0) {
            view.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(8f),SizeUtils.dp2px(8f),5));
        }
        view.setAdapter(mugAdapter);

        // Replaced on every bind; the listener captures this bind's mugAdapter, which for a given
        // position is the same object each time.
        mugAdapter.setClickListener(new ValidateMugAdapter.ClickListener() {
            @Override
            public void onClick(ValidateMugBean mugBean) {
                // With no picker, a click does nothing.
                if (picker!=null){
                    picker.pickPhoto(activity, new ImagePicker.PhotoPickCallback() {
                        @Override
                        public void onSuccess(String path) {
                            mugAdapter.addImage(path);
                        }

                        @Override
                        public void onFailure(String err) {
                            AppUtils.showToast(activity,err);
                        }
                    });
                }
            }
        });



    }

    /**
     * Returns a message naming the value of the first row, in list order, whose grid holds one
     * bean or fewer, and an empty string when every row holds more. Example: rows A with 1 bean
     * and B with 3 give A's message; an empty beans list gives "".
     */
    public String getWarning(){
        for (int i = 0; i < beans.size(); i++) {
            String value = beans.get(i).getValue();
            ValidateMugAdapter mugAdapter = mugAdapters.get(i);
            int size = mugAdapter.getBeans().size();
            if (size<=1){
                return "请至少上传一张"+value+"的图片";
            }
        }
        return "";
    }

    // Format: dictId-url,url;dictId-url,...
    public String buildUploadData(){
        StringBuilder builder=new StringBuilder();
        for (int i = 0; i < beans.size(); i++) {
            String dictId = beans.get(i).getDictId();
            // Only the first dictId goes in without a leading ';'.
            if (i==0){
                builder.append(dictId);
            }else {
                builder.append(";").append(dictId);
            }
            List<ValidateMugBean> list = mugAdapters.get(i).getBeans();
            for (int j = 0; j < list.size(); j++) {
                String imgUrl = list.get(j).imgUrl;
                // Beans with an empty imgUrl add nothing. Example: dictIds 7 and 9 with urls [a,
                // b] and [c] give "7-a,b;9-c".
                if (!TextUtils.isEmpty(imgUrl)){
                    if (j==0){
                        builder.append("-"+imgUrl);
                    }else {
                        builder.append(","+imgUrl);
                    }
                }
            }
        }

        return builder.toString();
    }


}
