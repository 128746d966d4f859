/*
 * Copies the trip detail screen's views into TripDetailActivity's fields and clears them again.
 * bind first lets the base binder fill the inherited fields. It then looks up each view by its
 * layout id, failing if the view is absent, and casts it to the field's type. The quoted strings
 * name the field for the failure message. unbind also runs the base step first, then nulls every
 * field bound here, so the activity stops holding those views.
 */
package com.veldazo.driver.uis.TripDetail;

import android.view.View;

import butterknife.ButterKnife;

import com.veldazo.driver.R;
import com.veldazo.driver.uis.BaseViews.BaseActivity$$ViewBinder;

/**
 * Generic over T, so the binder also accepts subclasses of TripDetailActivity; it assigns the
 * fields directly, so they cannot be private.
 */
public class TripDetailActivity$$ViewBinder<T extends TripDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Base binding runs first so inherited fields are set before this class's own.
    super.bind(finder, target, source);

    // One reused local holds each looked-up view only until it is cast and stored.
    View view;
    // findRequiredView throws when the id is missing from source, so a layout lacking any of these
    // ids fails here at bind time instead of leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.img_customer_avatar, "field 'imgCustomerAvatar'");
    target.imgCustomerAvatar = finder.castView(view, R.id.img_customer_avatar, "field 'imgCustomerAvatar'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_payment_type, "field 'tvPaymentType'");
    target.tvPaymentType = finder.castView(view, R.id.tv_payment_type, "field 'tvPaymentType'");
    // The id and the field name differ here: tv_pick_up_address is stored in tvPickAddress, and
    // the quoted string names the field.
    view = finder.findRequiredView(source, R.id.tv_pick_up_address, "field 'tvPickAddress'");
    target.tvPickAddress = finder.castView(view, R.id.tv_pick_up_address, "field 'tvPickAddress'");
    view = finder.findRequiredView(source, R.id.tv_drop_off_address, "field 'tvDropOffAddress'");
    target.tvDropOffAddress = finder.castView(view, R.id.tv_drop_off_address, "field 'tvDropOffAddress'");
    // Ids ending in _value, such as tv_trip_fare_value, go to fields without that suffix.
    view = finder.findRequiredView(source, R.id.tv_trip_fare_value, "field 'tvTripFare'");
    target.tvTripFare = finder.castView(view, R.id.tv_trip_fare_value, "field 'tvTripFare'");
    view = finder.findRequiredView(source, R.id.tv_discount_value, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount_value, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_extra_value, "field 'tvExtra'");
    target.tvExtra = finder.castView(view, R.id.tv_extra_value, "field 'tvExtra'");
    view = finder.findRequiredView(source, R.id.tv_tip_value, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip_value, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_total_cost_value, "field 'tvTotalCost'");
    target.tvTotalCost = finder.castView(view, R.id.tv_total_cost_value, "field 'tvTotalCost'");
    view = finder.findRequiredView(source, R.id.tv_requested_time, "field 'tvRequestedTime'");
    target.tvRequestedTime = finder.castView(view, R.id.tv_requested_time, "field 'tvRequestedTime'");
    view = finder.findRequiredView(source, R.id.tv_requested_date, "field 'tvRequestedDate'");
    target.tvRequestedDate = finder.castView(view, R.id.tv_requested_date, "field 'tvRequestedDate'");
    view = finder.findRequiredView(source, R.id.tv_pick_up_time, "field 'tvPickUpTime'");
    target.tvPickUpTime = finder.castView(view, R.id.tv_pick_up_time, "field 'tvPickUpTime'");
    view = finder.findRequiredView(source, R.id.tv_pick_up_date, "field 'tvPickUpDate'");
    target.tvPickUpDate = finder.castView(view, R.id.tv_pick_up_date, "field 'tvPickUpDate'");
    view = finder.findRequiredView(source, R.id.tv_drop_off_time, "field 'tvDropOffTime'");
    target.tvDropOffTime = finder.castView(view, R.id.tv_drop_off_time, "field 'tvDropOffTime'");
    view = finder.findRequiredView(source, R.id.tv_drop_off_date, "field 'tvDropOffDate'");
    target.tvDropOffDate = finder.castView(view, R.id.tv_drop_off_date, "field 'tvDropOffDate'");
    view = finder.findRequiredView(source, R.id.tv_distance_value, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance_value, "field 'tvDistance'");
  }

  /**
   * Must undo exactly the fields bind set; a field added to bind but not here would keep its view
   * after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Dropping each reference lets the old view hierarchy be collected once the activity is gone.
    target.tvToolbarTitle = null;
    target.imgCustomerAvatar = null;
    target.tvCustomerName = null;
    target.tvPaymentType = null;
    target.tvPickAddress = null;
    target.tvDropOffAddress = null;
    target.tvTripFare = null;
    target.tvDiscount = null;
    target.tvExtra = null;
    target.tvTip = null;
    target.tvTotalCost = null;
    target.tvRequestedTime = null;
    target.tvRequestedDate = null;
    target.tvPickUpTime = null;
    target.tvPickUpDate = null;
    target.tvDropOffTime = null;
    target.tvDropOffDate = null;
    target.tvDistance = null;
  }
}
