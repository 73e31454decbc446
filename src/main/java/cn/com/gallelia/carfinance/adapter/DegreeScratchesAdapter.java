/*
 * Lists interior defects as checkboxes and writes each box's state back into its defect's enadle
 * field. The list passed in therefore ends up holding the user's choices for the caller to read.
 */
package cn.com.gallelia.carfinance.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.widget.CompoundButton;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.module.ConfigBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DegreeScratchesAdapter extends BaseQuickAdapter<ConfigBean.InteriorDefect,BaseViewHolder> {

    private Context context;
    /**
     * The same list that the base adapter displays.
     */
    private List<ConfigBean.InteriorDefect> defects;

    public DegreeScratchesAdapter(int layoutResId, List<ConfigBean.InteriorDefect> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.defects = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigBean.InteriorDefect item) {
        bindDefect(helper,item);
    }

    protected void bindDefect(BaseViewHolder holder, final ConfigBean.InteriorDefect defect){
        holder.setText(R.id.tv_txt,defect.value);
        AppCompatCheckBox checkbox = holder.getView(R.id.checkbox);
        // A recycled view's old listener is dropped before checked is set, so this state is not
        // written onto its previous defect.
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(defect.enadle);
        // The new listener captures this bind's defect, so a recycled checkbox writes to the
        // defect it now shows.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the bean is updated; the list is not refreshed, because the checkbox
                // already shows the new state.
                defect.enadle=isChecked;
            }
        });

    }
}
