/*
 * Connects the views of the fragment's inflated layout to its fields and sends user input to its
 * methods. bind looks up each required view by id in source, casts it where the field's type needs
 * that, and attaches a text watcher or click listener that calls back into target. unbind clears
 * the same six fields.
 */
package com.veldazo.driver.uis.launch.pincode;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class ValidatePinCodeFragment$$ViewBinder<T extends ValidatePinCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used to name the missing field or method in the failure
    // raised when the id is not found in source.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.form_content, "field 'formContent'");
    target.formContent = view;
    view = finder.findRequiredView(source, R.id.et_pin_code, "field 'etPinCode' and method 'pinCodeTextWatcher'");
    target.etPinCode = finder.castView(view, R.id.et_pin_code, "field 'etPinCode'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, deletions included, so the Next button's enabled state always
        // follows the current text.
        target.pinCodeTextWatcher();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'btnNextClicked'");
    target.btnNext = view;
    // The debouncing listener ignores taps that come in quick succession, so a double tap does not
    // start two verify requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNextClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_resend_code, "field 'txtResendCode' and method 'resendCodeClicked'");
    target.txtResendCode = finder.castView(view, R.id.txt_resend_code, "field 'txtResendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendCodeClicked();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.contentView = null;
    target.formContent = null;
    target.etPinCode = null;
    target.btnNext = null;
    target.txtResendCode = null;
  }
}
