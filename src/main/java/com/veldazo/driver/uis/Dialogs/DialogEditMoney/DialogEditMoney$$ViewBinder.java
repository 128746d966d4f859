/*
 * Connects a DialogEditMoney to its inflated layout. bind looks up the title and input views by id
 * and stores them in the dialog's fields. It then puts click listeners on the negative and
 * positive buttons that call the dialog's handlers. unbind clears only the two view fields and
 * leaves the listeners on the views.
 */
package com.veldazo.driver.uis.Dialogs.DialogEditMoney;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class DialogEditMoney$$ViewBinder<T extends DialogEditMoney> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted text names the member in
    // that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.btn_negative, "method 'negativeClicked'");
    // A debouncing listener drops a repeated click that arrives too soon after the last one, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.negativeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_positive, "method 'positiveClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.positiveClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etInput = null;
  }
}
