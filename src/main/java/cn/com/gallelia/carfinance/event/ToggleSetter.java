/*
 * Holds one boolean fixed at construction; no shown method reads it back.
 */
package cn.com.gallelia.carfinance.event;

public class ToggleSetter {

    private boolean enabled;

    public ToggleSetter(boolean enabled) {
        this.enabled = enabled;
    }

}
