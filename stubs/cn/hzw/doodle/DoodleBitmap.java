// Stand-in for Doodle 5.x (cn.hzw.doodle, not served by Maven Central): only the members this app calls.
package cn.hzw.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;

/** A picture mark, size pixels wide, centred on (x, y) of the board's picture. */
public class DoodleBitmap implements IDoodleSelectableItem {

    private Bitmap bitmap;
    private final float size;
    private final float x;
    private final float y;

    public DoodleBitmap(IDoodle doodle, Bitmap bitmap, float size, float x, float y) {
        this.bitmap = bitmap;
        this.size = size;
        this.x = x;
        this.y = y;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float height = bitmap.getWidth() == 0 ? size : size * bitmap.getHeight() / bitmap.getWidth();
        canvas.drawBitmap(bitmap, null, new RectF(x - size / 2, y - height / 2, x + size / 2, y + height / 2), null);
    }
}
