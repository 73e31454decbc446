package cn.com.gallelia.carfinance.callback;

/**
 * Two-action listener; which user action counts as primary or secondary is decided by each caller.
 */
public interface ActionCallback {
    /**
     * 首要动作
     */
    void onPrimaryAction();

    /**
     * 次要动作
     */
    void onSecondaryAction();
}
