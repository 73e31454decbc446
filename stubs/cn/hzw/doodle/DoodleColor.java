// Stand-in for Doodle 5.x (cn.hzw.doodle, not served by Maven Central): only the members this app calls.
package cn.hzw.doodle;

/** A plain colour for the pen; the stand-in draws no pen strokes, so it keeps none. */
public class DoodleColor {

    public DoodleColor(int color) {
    }
}
