/*
 * Wires the stop-trip confirmation dialog to its layout. bind looks up each required view by id,
 * casts it into the dialog's fields and attaches debounced click handlers to the cancel and
 * end-trip buttons. unbind clears the field references again.
 */
package com.veldazo.driver.uis.Dialogs.DialogConfirmStopTrip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class DialogConfirmStopTrip$$ViewBinder<T extends DialogConfirmStopTrip> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id; the string names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.img_customer_avatar, "field 'imgCustomerAvatar'");
    target.imgCustomerAvatar = finder.castView(view, R.id.img_customer_avatar, "field 'imgCustomerAvatar'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_payment_type, "field 'tvPaymentType'");
    target.tvPaymentType = finder.castView(view, R.id.tv_payment_type, "field 'tvPaymentType'");
    view = finder.findRequiredView(source, R.id.tv_drop_off_address, "field 'tvDropOffAddress'");
    target.tvDropOffAddress = finder.castView(view, R.id.tv_drop_off_address, "field 'tvDropOffAddress'");
    view = finder.findRequiredView(source, R.id.pg_drop_off_address, "field 'progressForGetDropOffAddress'");
    // The progress indicator is declared as a plain View, so no cast is needed.
    target.progressForGetDropOffAddress = view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'btnNegativeClicked'");
    // DebouncingOnClickListener ignores a click that follows right after another, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnNegativeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_end_trip, "method 'btnPositiveClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnPositiveClicked();
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.imgCustomerAvatar = null;
    target.tvCustomerName = null;
    target.tvPaymentType = null;
    target.tvDropOffAddress = null;
    target.progressForGetDropOffAddress = null;
  }
}
