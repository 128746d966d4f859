/*
 * Binds the go-back button of the shift-in-failed dialog. bind requires that view to exist in the
 * source and sends debounced clicks to btnGoBackClicked on the target.
 */
package com.veldazo.driver.uis.Dialogs.DialogShiftInFailed;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class DialogShiftInFailed$$ViewBinder<T extends DialogShiftInFailed> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_go_back, "method 'btnGoBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnGoBackClicked();
      }
    });
  }

  /**
   * Empty, because bind stores no references on the target that would need releasing.
   */
  @Override public void unbind(T target) {
  }
}
