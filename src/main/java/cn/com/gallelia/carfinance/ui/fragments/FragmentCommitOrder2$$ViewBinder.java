/*
 * Connects FragmentCommitOrder2's three layout views to its fields and sends taps on the two
 * licence images to the fragment's front and back methods. bind has to run against the inflated
 * view before any of these fields is read. unbind nulls the fields so the fragment stops holding
 * the destroyed views.
 */
package cn.com.gallelia.carfinance.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class FragmentCommitOrder2$$ViewBinder<T extends FragmentCommitOrder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from the layout, findRequiredView fails, and the quoted text names the
    // field and method in the error. The one view gets both the field and the click listener.
    view = finder.findRequiredView(source, R.id.iv_drive_front, "field 'ivDriveFront' and method 'front'");
    target.ivDriveFront = finder.castView(view, R.id.iv_drive_front, "field 'ivDriveFront'");
    // DebouncingOnClickListener drops a second tap that comes right after the first, so a quick
    // double tap starts only one image pick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.front();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_drive_back, "field 'ivDriveBack' and method 'back'");
    target.ivDriveBack = finder.castView(view, R.id.iv_drive_back, "field 'ivDriveBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.et_drive_num, "field 'etDriveNum'");
    target.etDriveNum = finder.castView(view, R.id.et_drive_num, "field 'etDriveNum'");
  }

  @Override public void unbind(T target) {
    target.ivDriveFront = null;
    target.ivDriveBack = null;
    target.etDriveNum = null;
  }
}
