// Stand-in for Doodle 5.x (cn.hzw.doodle, not served by Maven Central): only the members this app calls.
package cn.hzw.doodle.core;

import android.graphics.Canvas;

/** A mark on the board. */
public interface IDoodleSelectableItem {

    /** Draws the mark on a canvas in picture coordinates. */
    void draw(Canvas canvas);
}
