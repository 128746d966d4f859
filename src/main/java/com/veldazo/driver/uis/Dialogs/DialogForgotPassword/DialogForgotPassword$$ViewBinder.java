/*
 * Connects a DialogForgotPassword to its layout. bind stores the driver-number and phone-number
 * inputs in the dialog's fields. It attaches click listeners on the negative and positive buttons
 * that call negativeClicked and positiveClicked. unbind clears only the two input fields.
 */
package com.veldazo.driver.uis.Dialogs.DialogForgotPassword;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class DialogForgotPassword$$ViewBinder<T extends DialogForgotPassword> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_driver_no, "field 'etDriverNo'");
    target.etDriverNo = finder.castView(view, R.id.et_driver_no, "field 'etDriverNo'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    // Throws if the layout has no such id. The quoted text names the handler in that error.
    view = finder.findRequiredView(source, R.id.btn_negative, "method 'negativeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.negativeClicked();
      }
    });
    // The debouncing listener ignores a second click that comes too quickly, so one fast double
    // tap submits once.
    view = finder.findRequiredView(source, R.id.btn_positive, "method 'positiveClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.positiveClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etDriverNo = null;
    target.etPhoneNumber = null;
  }
}
