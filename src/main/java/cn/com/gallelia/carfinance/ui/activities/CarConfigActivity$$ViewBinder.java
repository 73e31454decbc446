/*
 * Binds CarConfigActivity's title, RecyclerView and MultiStateView by id for ButterKnife, and
 * unbind nulls all three fields.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.gallelia.carfinance.R;

import com.kennyc.view.MultiStateView;

public class CarConfigActivity$$ViewBinder<T extends CarConfigActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The field name and the view id differ: the recyclerview field takes the view with id rcv.
    view = finder.findRequiredView(source, R.id.rcv, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rcv, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'");
    target.mMultiStateView = finder.castView(view, R.id.multiStateView, "field 'mMultiStateView'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerview = null;
    target.mMultiStateView = null;
  }
}
