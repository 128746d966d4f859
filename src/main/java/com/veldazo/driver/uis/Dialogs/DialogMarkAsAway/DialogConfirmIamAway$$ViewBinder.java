/*
 * Wires the confirm-away dialog's two buttons to its handler methods. bind looks up each required
 * view in the given source and attaches a click listener that calls submitMarkAsAwayClicked or
 * btnCancelClicked on the target.
 */
package com.veldazo.driver.uis.Dialogs.DialogMarkAsAway;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class DialogConfirmIamAway$$ViewBinder<T extends DialogConfirmIamAway> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_submit_mark_as_away, "method 'submitMarkAsAwayClicked'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap submits once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitMarkAsAwayClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'btnCancelClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnCancelClicked();
      }
    });
  }

  /**
   * bind keeps no references on the target, so there is nothing to clear here.
   */
  @Override public void unbind(T target) {
  }
}
