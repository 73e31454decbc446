/*
 * Shows a web page whose header title and address arrive as the intent extras "title" and "url".
 * initViews puts the title in the bound text view, adds a JavaScript object named "jsCallNative"
 * to the LoadingWebview, and then loads the url.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.callback.ActionCallback;
import cn.com.gallelia.carfinance.ui.activities.base.BaseActivity;
import cn.com.gallelia.carfinance.widget.LoadingWebview;

public class WebViewActivity extends BaseActivity<BasePresenter> implements ActionCallback{

    private String pageTitle;
    private String pageUrl;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.webview)
    LoadingWebview mWebView;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        super.initViews();
        pageTitle = getIntent().getStringExtra("title");
        pageUrl = getIntent().getStringExtra("url");

        tvTitle.setText(pageTitle);

        // The object is added before loadUrl so that the page's scripts can already reach
        // "jsCallNative" while the first load runs.
        mWebView.addJavascriptInterface(new MyJavaScriptInterface(), "jsCallNative");
        mWebView.loadUrl(pageUrl);

    }
    /**
     * The page reaches this object through the name "jsCallNative"; callAndroid takes an id from
     * the page and its body does nothing with it.
     */
    final class MyJavaScriptInterface {
        /**
         * Only methods with this annotation can be called from page script on newer platform
         * levels.
         */
        @JavascriptInterface
        public void callAndroid(String id) {
        }
    }
}
