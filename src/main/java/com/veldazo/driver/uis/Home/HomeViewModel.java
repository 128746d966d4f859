/*
 * Contract between the home screen and its view model. The screen hands over a Listener through
 * initialize and calls the lifecycle methods. The view model reports back through Listener
 * callbacks for navigation, dialogs, Bluetooth reconnects, shifts and bookings. The remaining
 * methods cover ending trips, forced sign-out, meter and server time, and the left menu's tariff
 * total.
 */
package com.veldazo.driver.uis.Home;

import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.models.entities.Version;
import com.veldazo.driver.uis.BaseViews.BaseViewModel;

public interface HomeViewModel {
  void initialize(Listener listener);

  void onViewCreated();

  void destroy();

  void endTrip(boolean isTwoStepBooking);

  void forceSignOut();

  /**
   * Returns a raw byte command rather than text; its layout is defined by the implementation.
   */
  byte[] getTimeCommand();

  boolean needToSetTime();

  void setMeterTimeAlready();

  void updateServerTime();

  void updateMenuLeftTotalTariff();

  void startBluetoothAutoConnectHandler();

  /**
   * Extends BaseViewModel.Listener, so implementers must also handle that interface's callbacks.
   */
  interface Listener extends BaseViewModel.Listener {
    void showConfirmPassCodeForEasyRideOrPaymentMethod();

    void navigateToLaunchActivity();

    void onNavigationToShiftSummaryActivity();

    void showForceUpdateDialog(Version forceUpdateInfo);

    void hideForceUpdateDialog();

    void onTwoStepBookingCompleteView(boolean shouldShowTripCompleteView);

    void onReconnectBluetooth();

    void onBookingFromBackground(Booking booking);

    void onShowShiftedInView(Shift shift);
  }
}
