/*
 * Connects the sign-out dialog's buttons. bind finds the required negative and positive views in
 * the source and attaches debounced listeners: the negative one calls submitSignOut and the
 * positive one calls submitCancel.
 */
package com.veldazo.driver.uis.Dialogs.DialogSignOut;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class DialogSignOut$$ViewBinder<T extends DialogSignOut> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the layout lacks this id, and its
    // message names the bound method.
    view = finder.findRequiredView(source, R.id.btn_negative, "method 'submitSignOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitSignOut();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_positive, "method 'submitCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitCancel();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
