// Stand-in for Doodle 5.x (cn.hzw.doodle, not served by Maven Central): only the members this app calls.
package cn.hzw.doodle.core;

/** A drawing board: the marks placed on a picture. */
public interface IDoodle {

    /** Removes the latest mark. */
    void undo();

    /** Removes every mark. */
    void clear();

    /** Redraws the board. */
    void refresh();

    void addItem(IDoodleSelectableItem item);

    /** Draws the marks onto a copy of the picture and hands it to IDoodleListener.onSaved. */
    void save();

    /** The size of a new mark, in picture pixels. */
    float getSize();
}
