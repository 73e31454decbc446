/*
 * Holds two booleans; the one-argument constructor leaves second false, the Java default, and only
 * second has a getter.
 */
package cn.com.gallelia.carfinance.event;

public class TogglePair {

    private boolean first;
    private boolean second;

    public TogglePair(boolean first) {
        this.first = first;
    }

    public TogglePair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    public boolean getSecond() {
        return second;
    }

}
