/*
 * Wires DialogConfirmPassCode to its layout. It stores the code field on the dialog and routes the
 * negative and positive buttons to the dialog's click methods.
 */
package com.veldazo.driver.uis.Dialogs.DialogConfirmPassCode;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class DialogConfirmPassCode$$ViewBinder<T extends DialogConfirmPassCode> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, so each of the three views
    // must exist.
    view = finder.findRequiredView(source, R.id.et_confirm_driver_code, "field 'etConfirmCode'");
    target.etConfirmCode = finder.castView(view, R.id.et_confirm_driver_code, "field 'etConfirmCode'");
    view = finder.findRequiredView(source, R.id.btn_negative, "method 'btnNegativeClicked'");
    // The debouncing listener ignores a repeat click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnNegativeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_positive, "method 'btnPositiveClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnPositiveClicked();
      }
    });
  }

  /**
   * Only the field reference is dropped; the listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.etConfirmCode = null;
  }
}
