/*
 * Builds a WebView that runs JavaScript and keeps followed links inside itself through a plain
 * WebViewClient. It overlays a horizontal ProgressBar that the chrome client's progress callback
 * fills and then hides.
 */
package cn.com.gallelia.carfinance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * WebView with a progress bar along its top that hides once the page has loaded; links open in it.
 */
public class LoadingWebview extends WebView {

    private ProgressBar progressBar;

    public LoadingWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // These are WebView's absolute LayoutParams: full width, 8 pixels high, pinned at x 0 and
        // y 0, so the bar sits over the top edge of the page.
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 8, 0, 0));
        addView(progressBar);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again when a new load reports less.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }
}
