package cn.com.gallelia.carfinance.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Lays the screen under a translucent status bar.
 */
public class StatusBarUtils {

    public static void setTranslucent(Activity activity) {
        // Content then draws under the status bar, so layouts need their own top space.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
