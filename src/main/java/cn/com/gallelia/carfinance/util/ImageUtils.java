package cn.com.gallelia.carfinance.util;

import cn.com.gallelia.carfinance.app.AppConstants;

import java.io.File;

/**
 * Paths for pictures the app writes itself.
 */
public class ImageUtils {

    /**
     * A new file path in AppConstants.imagePath, named by the current time; the folder is made if
     * it is missing.
     */
    public static String createImagePath() {
        new File(AppConstants.imagePath).mkdirs();
        // imagePath must end with a separator, because the name is appended directly; two calls in
        // one millisecond give the same path.
        return AppConstants.imagePath + System.currentTimeMillis() + ".jpg";
    }
}
