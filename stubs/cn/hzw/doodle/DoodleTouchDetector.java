// Stand-in for Doodle 5.x (cn.hzw.doodle, not served by Maven Central): only the members this app calls.
package cn.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/** Finds single taps among the board's touch events. */
public class DoodleTouchDetector {

    private final DoodleOnTouchGestureListener listener;
    private final int touchSlop;
    private float downX;
    private float downY;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        this.listener = listener;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Touch events in view coordinates; a tap is handed on in picture coordinates. */
    boolean onTouchEvent(DoodleView view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
            listener.onSingleTap(view.toX(event.getX()), view.toY(event.getY()));
        }
        return true;
    }
}
