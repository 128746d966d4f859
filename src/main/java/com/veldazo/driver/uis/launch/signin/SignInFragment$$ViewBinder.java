/*
 * Connects a SignInFragment to its layout. bind looks up the two text fields and stores them on
 * the fragment. It also wires the sign-in button and the forgot-password link to the fragment's
 * handlers. unbind only clears the two fields.
 */
package com.veldazo.driver.uis.launch.signin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class SignInFragment$$ViewBinder<T extends SignInFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id; the quoted text names the member in
    // that error.
    view = finder.findRequiredView(source, R.id.et_driver_no, "field 'etDriverNo'");
    target.etDriverNo = finder.castView(view, R.id.et_driver_no, "field 'etDriverNo'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_sign_in, "method 'btnSignInClicked'");
    // The debouncing listener drops a second click in the same main-thread pass, so a double tap
    // starts one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnSignInClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgot_password, "method 'forgotPasswordClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forgotPasswordClicked();
      }
    });
  }

  /**
   * The click listeners stay on the views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.etDriverNo = null;
    target.etPassword = null;
  }
}
