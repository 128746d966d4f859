/*
 * Contract between the bidding view and its view model. The outer methods are driven by the view:
 * start with a booking, accept, decline, confirm, cancel, stop the interval and destroy. The
 * nested Listener is what the view model calls to switch panels, fill in booking text, tick the
 * countdown and report errors.
 */
package com.veldazo.driver.uis.Home.bidding;

import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.uis.BaseViews.BaseViewModel;

public interface BiddingViewModel {

  void initialize(Listener listener);

  void initializeView(Booking booking);

  void acceptBooking();

  void declineBooking();

  void confirmBooking(Booking booking);

  void userCancelBookingWhenBidding(Booking booking);

  void stopTimeInterval();

  void onDestroy();

  interface Listener extends BaseViewModel.Listener {
    void onShowBiddingView();

    void onShowWaitingView();

    void onShowBiddingUnSuccessView();

    /**
     * totalTimeOut is compared by the view against the time-out threshold to work out how many
     * time-outs remain.
     */
    void showTimeOutView(int totalTimeOut);

    void onHideDropOffAddress();

    void setDistance(String distance);

    void setPickupAddress(String pickupAddress);

    void setDropOffAddress(String dropOffAddress);

    void setTimeArrive(String time);

    void setProgressCountDown(int progress);

    void onClose();

    void onError(String errorMessage);

    void onUserCancelBooking();
  }
}
