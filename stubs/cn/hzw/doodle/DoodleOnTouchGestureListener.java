// Stand-in for Doodle 5.x (cn.hzw.doodle, not served by Maven Central): only the members this app calls.
package cn.hzw.doodle;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;

/** Turns a tap on the board into a new mark, through its ISelectionListener. */
public class DoodleOnTouchGestureListener {

    private final DoodleView doodle;
    private final ISelectionListener listener;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener listener) {
        this.doodle = doodle;
        this.listener = listener;
    }

    /** A single tap at (x, y) of the picture. */
    void onSingleTap(float x, float y) {
        listener.onCreateSelectableItem(doodle, x, y);
    }

    public interface ISelectionListener {
        /**
         * This stub never calls it, while Doodle calls it when a mark is selected or deselected.
         */
        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDoodle doodle, float x, float y);
    }
}
