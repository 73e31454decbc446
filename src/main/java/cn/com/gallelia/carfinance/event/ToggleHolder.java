/*
 * Holds one boolean fixed at construction; no shown method reads it back.
 */
package cn.com.gallelia.carfinance.event;

public class ToggleHolder {

    private boolean enabled;

    public ToggleHolder(boolean enabled) {
        this.enabled = enabled;
    }

}
