package cn.com.gallelia.carfinance.widget;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A full-size popup shown below its anchor; on Android 7 and later the height is cut to the space
 * left under the anchor, which showAsDropDown no longer does for a match-parent height.
 */
public class DropDownPopupWindow extends PopupWindow {

    public DropDownPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visible = new Rect();
            anchor.getGlobalVisibleRect(visible);
            // The space from the anchor's bottom to the screen's bottom: a 1920 px screen with an
            // anchor ending at 400 gives 1520.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visible.bottom;
            // An anchor at or below the screen bottom keeps the height given.
            if (height > 0) {
                setHeight(height);
            }
        }
        super.showAsDropDown(anchor);
    }
}
