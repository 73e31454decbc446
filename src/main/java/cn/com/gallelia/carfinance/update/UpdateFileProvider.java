package cn.com.gallelia.carfinance.update;

import android.content.Context;
import android.support.v4.content.FileProvider;

/**
 * A separate FileProvider subclass can have its own manifest entry and authority next to other
 * FileProvider declarations.
 */
public class UpdateFileProvider extends FileProvider {

    /** The authority of this provider's manifest entry. */
    public static String authority(Context context) {
        return context.getPackageName() + ".updatefileprovider";
    }
}
