/*
 * Contract a bidding screen implements to hear about booking errors and user cancellations.
 */
package com.veldazo.driver.uis.Home.bidding.listener;

public interface BidIncomingBookingViewCallback {
  public void onBiddingBookingError(String message);

  public void onUserCancelBooking();
}
