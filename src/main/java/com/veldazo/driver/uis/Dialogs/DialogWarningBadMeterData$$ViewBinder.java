/*
 * Sends clicks on the OK button of a DialogWarningBadMeterData to btnOkClicked, and fails at bind
 * time if the layout lacks that id. No fields are bound, so unbind has nothing to clear.
 */
package com.veldazo.driver.uis.Dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class DialogWarningBadMeterData$$ViewBinder<T extends DialogWarningBadMeterData> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_bad_meter_data_ok, "method 'btnOkClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnOkClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
