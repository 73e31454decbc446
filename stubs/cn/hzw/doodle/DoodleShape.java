// Stand-in for Doodle 5.x (cn.hzw.doodle, not served by Maven Central): only the members this app calls.
package cn.hzw.doodle;

public enum DoodleShape {
    HAND_WRITE
}
