/*
 * Fills the view fields of a HomeActivity from its layout and clears them again. bind first lets
 * the BaseActivity binder fill the inherited fields, then looks up each id, casts the view to the
 * field's type and stores it; the bluetooth status label also gets a click listener that calls
 * onReconnectBluetooth. unbind works in the same parent-first order and sets every field that bind
 * filled back to null.
 */
package com.veldazo.driver.uis.Home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class HomeActivity$$ViewBinder<T extends com.veldazo.driver.uis.Home.HomeActivity> extends com.veldazo.driver.uis.BaseViews.BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception quoting the description string when the id is absent,
    // so each of these views has to be present in the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_3g_status, "field 'tvNetworkStatus'");
    target.tvNetworkStatus = finder.castView(view, R.id.tv_3g_status, "field 'tvNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tv_car_status, "field 'tvCarStatus'");
    target.tvCarStatus = finder.castView(view, R.id.tv_car_status, "field 'tvCarStatus'");
    view = finder.findRequiredView(source, R.id.tv_bluetooth_status, "field 'tvBluetoothStatus' and method 'onReconnectBluetooth'");
    target.tvBluetoothStatus = finder.castView(view, R.id.tv_bluetooth_status, "field 'tvBluetoothStatus'");
    // The debouncing listener ignores repeat clicks that arrive before the main loop has handled
    // the first one, so a quick double tap starts at most one reconnect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onReconnectBluetooth();
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.shifted_in_view, "field 'shiftingInView'");
    target.shiftingInView = finder.castView(view, R.id.shifted_in_view, "field 'shiftingInView'");
    view = finder.findRequiredView(source, R.id.bidding_booking_view, "field 'bidIncomingBookingView'");
    target.bidIncomingBookingView = finder.castView(view, R.id.bidding_booking_view, "field 'bidIncomingBookingView'");
    view = finder.findRequiredView(source, R.id.bluetooth_indicator, "field 'bluetoothIndicatorView'");
    target.bluetoothIndicatorView = finder.castView(view, R.id.bluetooth_indicator, "field 'bluetoothIndicatorView'");
    view = finder.findRequiredView(source, R.id.trip_complete_view, "field 'tripCompletedView'");
    target.tripCompletedView = finder.castView(view, R.id.trip_complete_view, "field 'tripCompletedView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Setting the fields to null drops the activity's references to its views; the click listener
    // set on the bluetooth label in bind stays attached.
    target.toolbar = null;
    target.tvNetworkStatus = null;
    target.tvCarStatus = null;
    target.tvBluetoothStatus = null;
    target.drawerLayout = null;
    target.shiftingInView = null;
    target.bidIncomingBookingView = null;
    target.bluetoothIndicatorView = null;
    target.tripCompletedView = null;
  }
}
