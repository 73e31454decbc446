// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served: only the
// members the app calls, written from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/** A line at the bottom of the selected tab: its full width, or the middle half in wrap mode. */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private int position;
    private int count = 1;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onPageSelected(int position, int totalCount) {
        this.position = position;
        this.count = Math.max(1, totalCount);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Tabs count as equal shares of the width; the library follows each title's real position.
        float tab = getWidth() / (float) count;
        float inset = mode == MODE_WRAP_CONTENT ? tab / 4 : 0;
        float line = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(position * tab + inset, getHeight() - line, (position + 1) * tab - inset, getHeight(), paint);
    }
}
