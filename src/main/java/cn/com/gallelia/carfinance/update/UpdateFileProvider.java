package cn.com.gallelia.carfinance.update;

import android.support.v4.content.FileProvider;

/**
 * A separate FileProvider subclass can have its own manifest entry and authority next to other
 * FileProvider declarations.
 */
public class UpdateFileProvider extends FileProvider {
}
