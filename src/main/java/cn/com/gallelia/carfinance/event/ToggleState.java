/*
 * Holds one boolean fixed at construction and returns it through getEnabled.
 */
package cn.com.gallelia.carfinance.event;

public class ToggleState {

    private boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

}
