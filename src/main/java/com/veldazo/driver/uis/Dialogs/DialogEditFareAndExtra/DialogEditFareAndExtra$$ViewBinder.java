/*
 * Wires the fare-and-extra edit dialog to its layout. It binds the two input fields by id and
 * routes debounced clicks on the negative and positive buttons to the dialog's handlers. unbind
 * clears only the two field references.
 */
package com.veldazo.driver.uis.Dialogs.DialogEditFareAndExtra;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class DialogEditFareAndExtra$$ViewBinder<T extends DialogEditFareAndExtra> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_fare, "field 'etFare'");
    target.etFare = finder.castView(view, R.id.et_fare, "field 'etFare'");
    view = finder.findRequiredView(source, R.id.et_extra, "field 'etExtra'");
    target.etExtra = finder.castView(view, R.id.et_extra, "field 'etExtra'");
    // The buttons are looked up only to attach listeners, so no field keeps them.
    view = finder.findRequiredView(source, R.id.btn_negative, "method 'negativeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.negativeClicked();
      }
    });
    // A tap on the positive button runs the same validation and submit path as pressing Enter in
    // the extra field.
    view = finder.findRequiredView(source, R.id.btn_positive, "method 'positiveClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.positiveClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etFare = null;
    target.etExtra = null;
  }
}
