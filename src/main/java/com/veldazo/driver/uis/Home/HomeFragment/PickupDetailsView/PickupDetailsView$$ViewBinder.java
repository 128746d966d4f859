/*
 * Binds PickupDetailsView to its layout. Five display views and the call button are looked up by
 * id and stored in the view's fields. The call button, view_box and the cancel-ride button get
 * debounced click listeners calling onBtnCallRiderClicked, dismiss and onBtnCancelRideClicked.
 * Each lookup is required, so a missing id raises an error naming the field or method given in the
 * description string.
 */
package com.veldazo.driver.uis.Home.HomeFragment.PickupDetailsView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class PickupDetailsView$$ViewBinder<T extends PickupDetailsView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_customer_avatar, "field 'imgCustomerAvatar'");
    target.imgCustomerAvatar = finder.castView(view, R.id.img_customer_avatar, "field 'imgCustomerAvatar'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_pickup_address, "field 'tvPickupAddress'");
    target.tvPickupAddress = finder.castView(view, R.id.tv_pickup_address, "field 'tvPickupAddress'");
    view = finder.findRequiredView(source, R.id.tv_note_to_driver, "field 'tvNoteToDriver'");
    target.tvNoteToDriver = finder.castView(view, R.id.tv_note_to_driver, "field 'tvNoteToDriver'");
    view = finder.findRequiredView(source, R.id.tv_payment_type, "field 'tvPaymentType'");
    target.tvPaymentType = finder.castView(view, R.id.tv_payment_type, "field 'tvPaymentType'");
    // The call button is both stored, so its visibility can be switched per booking type, and
    // given a click handler, hence the combined description.
    view = finder.findRequiredView(source, R.id.btn_call_rider, "field 'btnCallRider' and method 'onBtnCallRiderClicked'");
    target.btnCallRider = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnCallRiderClicked();
      }
    });
    // Tapping the view_box element hides the details through dismiss.
    view = finder.findRequiredView(source, R.id.view_box, "method 'dismiss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.dismiss();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel_ride, "method 'onBtnCancelRideClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnCancelRideClicked();
      }
    });
  }

  /**
   * Clears the six stored references; the click listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.imgCustomerAvatar = null;
    target.tvCustomerName = null;
    target.tvPickupAddress = null;
    target.tvNoteToDriver = null;
    target.tvPaymentType = null;
    target.btnCallRider = null;
  }
}
