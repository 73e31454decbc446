package cn.com.gallelia.carfinance.callback;

/**
 * A view that shows a loading dialog while a request runs and hides it when the request ends.
 */
public interface ActionCallback {
    /**
     * 显示加载对话框
     */
    void showLoading();

    /**
     * 隐藏加载对话框
     */
    void hideLoading();
}
