// Stand-in for SmartRefreshLayout 1.1.x (not served by Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

/** Common part of ClassicsHeader and ClassicsFooter. The stand-in draws neither, so the setters only chain. */
@SuppressWarnings("unchecked")
public class InternalClassics<T extends InternalClassics<T>> extends LinearLayout {

    public InternalClassics(Context context) {
        super(context);
    }

    /** Title text size, in dp. */
    public T setTextSizeTitle(float size) {
        return (T) this;
    }

    /** Width and height of the progress image, in dp. */
    public T setDrawableSize(float size) {
        return (T) this;
    }

    public T setProgressDrawable(Drawable drawable) {
        return (T) this;
    }

    public T setAccentColor(int accentColor) {
        return (T) this;
    }
}
