// Stand-in for Doodle 5.x (cn.hzw.doodle, not served by Maven Central): only the members this app calls.
package cn.hzw.doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture fitted into the view, with the marks placed on it; taps go to the touch detector,
 * and save() draws the marks onto a copy of the picture at its own size.
 */
@SuppressLint("ViewConstructor")
public class DoodleView extends View implements IDoodle {

    private final Bitmap bitmap;
    private final IDoodleListener listener;
    private final List<IDoodleSelectableItem> items = new ArrayList<>();
    private DoodleTouchDetector touchDetector;
    private boolean ready;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
    }

    public void setDefaultTouchDetector(DoodleTouchDetector touchDetector) {
        this.touchDetector = touchDetector;
    }

    /**
     * The pen is ignored in this stub, unlike Doodle's own DoodleView, which keeps the pen it is
     * given for the strokes that follow.
     */
    public void setPen(DoodlePen pen) {
    }

    /**
     * The shape is dropped in this stub, while Doodle's DoodleView stores it for later strokes.
     */
    public void setShape(DoodleShape shape) {
    }

    /**
     * The colour is dropped in this stub, so marks keep their bitmap's own colours, while Doodle's
     * DoodleView stores it for the strokes that follow.
     */
    public void setColor(DoodleColor color) {
    }

    private float scale() {
        if (getWidth() == 0 || getHeight() == 0) {
            return 1f;
        }
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    /** A view x as an x of the picture. */
    float toX(float viewX) {
        return (viewX - (getWidth() - bitmap.getWidth() * scale()) / 2) / scale();
    }

    float toY(float viewY) {
        return (viewY - (getHeight() - bitmap.getHeight() * scale()) / 2) / scale();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!ready && w > 0 && h > 0) {
            ready = true;
            listener.onReady(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate((getWidth() - bitmap.getWidth() * scale()) / 2, (getHeight() - bitmap.getHeight() * scale()) / 2);
        canvas.scale(scale(), scale());
        drawPicture(canvas);
        canvas.restore();
    }

    private void drawPicture(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
        synchronized (items) {
            for (IDoodleSelectableItem item : items) {
                item.draw(canvas);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchDetector != null ? touchDetector.onTouchEvent(this, event) : super.onTouchEvent(event);
    }

    @Override
    public void undo() {
        synchronized (items) {
            if (!items.isEmpty()) {
                items.remove(items.size() - 1);
            }
        }
        refresh();
    }

    @Override
    public void clear() {
        synchronized (items) {
            items.clear();
        }
        refresh();
    }

    @Override
    public void refresh() {
        postInvalidate();
    }

    @Override
    public void addItem(IDoodleSelectableItem item) {
        synchronized (items) {
            items.add(item);
        }
    }

    @Override
    public void save() {
        Bitmap marked = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawPicture(new Canvas(marked));
        listener.onSaved(this, marked, new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    @Override
    public float getSize() {
        return bitmap.getWidth() / 8f;
    }
}
