/*
 * Wires the four view fields of FragmentCommitOrder1 to the inflated layout: both ID-card images
 * get a debounced click listener forwarding to front and back, and the two text fields are plain
 * lookups. unbind nulls the same four fields.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class FragmentCommitOrder1$$ViewBinder<T extends FragmentCommitOrder1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_id_front, "field 'ivIdFront' and method 'front'");
        target.ivIdFront = finder.castView(view, R.id.iv_id_front, "field 'ivIdFront'");
        // The debouncing base class drops a repeated tap while one is still being dispatched, so a
        // double tap starts one image pick, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.front();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_id_back, "field 'ivIdBack' and method 'back'");
        target.ivIdBack = finder.castView(view, R.id.iv_id_back, "field 'ivIdBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_idcard, "field 'etIdcard'");
        target.etIdcard = finder.castView(view, R.id.et_idcard, "field 'etIdcard'");
    }

    /**
     * Only the fields are cleared; the image views keep their listeners.
     */
    @Override
    public void unbind(T target) {
        target.ivIdFront = null;
        target.ivIdBack = null;
        target.etName = null;
        target.etIdcard = null;
    }
}
