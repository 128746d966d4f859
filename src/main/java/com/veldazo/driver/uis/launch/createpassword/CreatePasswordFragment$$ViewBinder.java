/*
 * Connects CreatePasswordFragment's annotated fields and handlers to the inflated layout. bind
 * looks up each view by ID and stores it in the matching fragment field. It hooks both password
 * fields so every text change re-runs the fragment's passwordTextWatcher. It also routes
 * submit-button clicks to btnCreatePasswordClicked. unbind clears the view fields again. bind must
 * run before the fragment reads any of these fields.
 */
package com.veldazo.driver.uis.launch.createpassword;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class CreatePasswordFragment$$ViewBinder<T extends CreatePasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this ID, so a
    // renamed view ID shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'vScrollView'");
    target.vScrollView = finder.castView(view, R.id.scrollView, "field 'vScrollView'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'vContentView'");
    target.vContentView = view;
    view = finder.findRequiredView(source, R.id.form_content, "field 'vFormContent'");
    target.vFormContent = view;
    // The same view serves as a field and as a listener source, so it is cast once for the field
    // and then given the watcher.
    view = finder.findRequiredView(source, R.id.et_password, "field 'vPassword' and method 'passwordTextWatcher'");
    target.vPassword = finder.castView(view, R.id.et_password, "field 'vPassword'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.passwordTextWatcher();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.btn_create_password, "field 'vSubmit' and method 'btnCreatePasswordClicked'");
    target.vSubmit = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not send two
    // create-password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCreatePasswordClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'vConfirmPassword' and method 'passwordTextWatcher'");
    target.vConfirmPassword = finder.castView(view, R.id.et_confirm_password, "field 'vConfirmPassword'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.passwordTextWatcher();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The watchers and the click listener stay on views
    // that the fragment no longer holds.
    target.vScrollView = null;
    target.vContentView = null;
    target.vFormContent = null;
    target.vPassword = null;
    target.vSubmit = null;
    target.vConfirmPassword = null;
  }
}
