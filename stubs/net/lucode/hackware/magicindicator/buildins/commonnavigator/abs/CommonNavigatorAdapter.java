// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served: only the
// members the app calls, written from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Gives the navigator its titles and its indicator. */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
