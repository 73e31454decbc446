/*
 * Finds the title text view and the LoadingWebview by id in the source, assigns them to the
 * WebViewActivity fields, and clears both fields again in unbind.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;
import cn.com.gallelia.carfinance.widget.LoadingWebview;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // castView converts the found view to the field's declared LoadingWebview type, and the quoted
    // name is used to describe a failure.
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.mWebView = null;
  }
}
