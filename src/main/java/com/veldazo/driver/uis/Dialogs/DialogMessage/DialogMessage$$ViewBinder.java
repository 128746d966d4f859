/*
 * Connects a DialogMessage to its layout. bind looks up the title, the message and both buttons in
 * source and stores them in the dialog's fields, and it sends clicks on the two buttons to
 * negativeClicked and positiveClicked. unbind clears the four fields.
 */
package com.veldazo.driver.uis.Dialogs.DialogMessage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class DialogMessage$$ViewBinder<T extends DialogMessage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // field in the error. The layout therefore has to contain all four ids.
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_dialog_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_dialog_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_dialog_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'negativeClicked'");
    target.btnNegative = finder.castView(view, R.id.btn_negative, "field 'btnNegative'");
    // A DebouncingOnClickListener ignores a second tap that arrives while a click is still being
    // handled, so a fast double tap calls negativeClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.negativeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'positiveClicked'");
    target.btnPositive = finder.castView(view, R.id.btn_positive, "field 'btnPositive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.positiveClicked();
      }
    });
  }

  /**
   * Only the field references are cleared here. The click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvMessage = null;
    target.btnNegative = null;
    target.btnPositive = null;
  }
}
