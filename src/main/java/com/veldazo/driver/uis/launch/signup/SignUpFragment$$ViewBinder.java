/*
 * Connects a SignUpFragment to its layout: bind stores the driver-number and phone fields on the
 * fragment and sends sign-up button clicks to btnSignUpClicked. unbind clears the two fields.
 */
package com.veldazo.driver.uis.launch.signup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class SignUpFragment$$ViewBinder<T extends SignUpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without this id makes findRequiredView throw, naming the field in the message.
    view = finder.findRequiredView(source, R.id.et_driver_no, "field 'etDriverNo'");
    target.etDriverNo = finder.castView(view, R.id.et_driver_no, "field 'etDriverNo'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.btn_sign_up, "method 'btnSignUpClicked'");
    // Debounced, so a double tap issues one PIN request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnSignUpClicked();
      }
    });
  }

  /**
   * The button listener is left in place; only the fields are nulled.
   */
  @Override public void unbind(T target) {
    target.etDriverNo = null;
    target.etPhoneNumber = null;
  }
}
