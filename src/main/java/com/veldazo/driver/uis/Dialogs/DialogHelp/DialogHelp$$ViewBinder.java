/*
 * Connects a DialogHelp to its layout. bind stores the operator list view in the dialog and makes
 * the dismiss button call btnDismissClicked. unbind clears only the list field.
 */
package com.veldazo.driver.uis.Dialogs.DialogHelp;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class DialogHelp$$ViewBinder<T extends DialogHelp> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_operator_phone_number, "field 'lvOperatorPhones'");
    target.lvOperatorPhones = finder.castView(view, R.id.lv_operator_phone_number, "field 'lvOperatorPhones'");
    // Throws if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.btn_dismiss, "method 'btnDismissClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnDismissClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lvOperatorPhones = null;
  }
}
