/*
 * Shows a row of selectable icon records in which the last record is drawn as an undo button
 * instead of an icon. Tapping an icon writes its resource id into
 * ValidateCarActivity.selectedIconResId. If the tapped record has a nonzero iconResId, every
 * record in the shared list is restyled: the one with the same txt gets the blue circle and the
 * white color, and the rest get the gray circle and the gray color. The list is then redrawn.
 * Tapping undo calls the listener given to setUndoListener, if there is one.
 */
package cn.com.gallelia.carfinance.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.ValidateIconBean;
import cn.com.gallelia.carfinance.ui.activities.ValidateCarActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ValidateIconSelectAdapter extends BaseQuickAdapter<ValidateIconBean, BaseViewHolder> {

    private Context mContext;
    private List<ValidateIconBean> iconList;
    private int selectedColor;
    private int normalColor;
    private UndoListener undoListener;

    public ValidateIconSelectAdapter(int layoutResId, @Nullable List<ValidateIconBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        this.iconList = data;
        selectedColor = mContext.getResources().getColor(R.color.white);
        normalColor = mContext.getResources().getColor(R.color.gray_88);
    }

    @Override
    protected void convert(BaseViewHolder helper, ValidateIconBean item) {
        bindIconSelect(helper, item);
    }


    protected void bindIconSelect(BaseViewHolder helper, final ValidateIconBean bean) {
        // Only the row whose record is last in iconList shows the undo view, and every other row
        // shows the text view; with four records, the record at index 3 gives 3+1 == 4 and becomes
        // the undo row. A textColor of 0 falls back to the gray normal color.
        helper.setBackgroundRes(R.id.tv_validate_icon_select_txt, bean.iconResId)
                .setText(R.id.tv_validate_icon_select_txt, bean.txt)
                .setTextColor(R.id.tv_validate_icon_select_txt,bean.textColor == 0? normalColor:bean.textColor)
                .setVisible(R.id.tv_validate_icon_select_txt, (iconList.indexOf(bean)+1) != iconList.size())
                .setVisible(R.id.tv_validate_icon_select_undo,(iconList.indexOf(bean)+1) == iconList.size())
                .setOnClickListener(R.id.tv_validate_icon_select_undo, new View.OnClickListener() { //处理回退事件
                    @Override
                    public void onClick(View view) {
                        if(undoListener != null)
                            undoListener.onUndo();
                    }
                })
                .setOnClickListener(R.id.tv_validate_icon_select_txt, new View.OnClickListener() { //处理icon选择事件
                    @Override
                    public void onClick(View view) {
                        // The selected icon is set before the check below, so even a tap on an icon
                        // with no resource changes it.
                        ValidateCarActivity.selectedIconResId = ValidateIconBean.getResIdByTxt(bean.txt);
                        if(bean.iconResId != 0){
                            for(ValidateIconBean item:iconList){
                                if(bean.iconResId != 0){
                                    // Records are matched by caption, not by identity, so two
                                    // records sharing a txt would both be styled as selected.
                                    if(item.txt.equals(bean.txt)){ //相等为选中
                                        item.iconResId = R.drawable.shape_circle_blue2;
                                        item.textColor = selectedColor;

                                    }else {
                                        item.iconResId = R.drawable.shape_circle_gray;
                                        item.textColor = normalColor;
                                    }
                                }

                            }
                        }
                        // The redraw sits outside the nonzero check, so it runs even when no
                        // record was restyled.
                        notifyDataSetChanged();

                    }
                });
    }

    public void setUndoListener(ValidateIconSelectAdapter.UndoListener undoListener) {
        this.undoListener = undoListener;
    }

    public interface UndoListener {
        void onUndo();
    }
}
