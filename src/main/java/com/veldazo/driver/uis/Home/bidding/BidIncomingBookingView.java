/*
 * Shows an incoming booking offer to a driver and switches among four panels: the offer, waiting,
 * unsuccessful and time-out panels. The injected BiddingViewModel drives the switching by calling
 * this view back through its Listener methods. Construction injects dependencies from the
 * HomeActivity component, inflates the layout, binds the views and fills the countdown ring.
 * initViewAndShowUp registers this view as the view model's listener and hands it a booking, and
 * button clicks are forwarded back to the view model. Errors and customer cancellations go to an
 * outside callback held through a weak reference. Detaching from the window calls the view model's
 * onDestroy.
 */
package com.veldazo.driver.uis.Home.bidding;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldazo.driver.R;
import com.veldazo.driver.animations.FlipH;
import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.memories.GamificationMemoryCache;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.uis.BaseViews.BaseComponent;
import com.veldazo.driver.uis.Home.HomeActivity;
import com.veldazo.driver.uis.Home.HomeComponent;
import com.veldazo.driver.uis.Home.bidding.listener.BidIncomingBookingViewCallback;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class BidIncomingBookingView extends FrameLayout implements BiddingViewModel.Listener {

  @Inject
  BiddingViewModel biddingViewModel;
  @Inject GamificationMemoryCache gamificationMemoryCache;
  @Bind(R.id.booking_content) View biddingBookingContent;
  @Bind(R.id.waiting_for_bidding_content) View waitingForBiddingContent;
  @Bind(R.id.bidding_unsuccessful_content) View biddingUnsuccessfulContent;
  @Bind(R.id.tv_count_down) TextView tvCountdown;
  @Bind(R.id.tv_distance)TextView tvDistance;
  @Bind(R.id.tv_time_arrive)TextView tvTimeArrive;
  @Bind(R.id.tv_pick_up_address) TextView tvPickUpAddress;
  @Bind(R.id.tv_drop_off_title) View tvDropOffTitle;
  @Bind(R.id.drop_off_content)View vDropOffContent;
  @Bind(R.id.tv_drop_off_address) TextView tvDropOffAddress;
  @Bind(R.id.count_down_progress) BidCircleProgressBar biddingProgress;

  //time out layout
  @Bind(R.id.time_out_content) View timeOutContent;
  @Bind(R.id.linear_time_out_view) LinearLayoutTimeOut linearLayoutTimeOut;
  @Bind(R.id.tv_remaining_message) TextView tvRemainingTimeOutMessage;

  /**
   * Held weakly, so this view does not keep the callback alive; when it was never set or has been
   * cleared, onError and onUserCancelBooking do nothing.
   */
  private WeakReference<BidIncomingBookingViewCallback> weakReferenceListener;

  public BidIncomingBookingView(Context context) {
    super(context);
    initialiseView(context);
  }

  public BidIncomingBookingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialiseView(context);
  }

  public BidIncomingBookingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialiseView(context);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public BidIncomingBookingView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initialiseView(context);
  }

  /**
   * The view must have been built with a HomeActivity context whose component is a HomeComponent,
   * or biddingViewModel is still null when this runs.
   */
  @Override protected void onDetachedFromWindow() {
    biddingViewModel.onDestroy();
    super.onDetachedFromWindow();
  }

  private void initialiseView(Context context) {
    // In the layout editor nothing is injected, inflated or bound, so every bound field stays null
    // there.
    if (!isInEditMode()) {
      if (context instanceof HomeActivity) {
        BaseComponent component = ((HomeActivity) context).getComponent();
        if (component instanceof HomeComponent) {
          ((HomeComponent) component).inject(this);
        }
      }
      // Passing this as the root attaches the layout's children to this frame, which is where
      // ButterKnife.bind(this) then finds the ids.
      inflate(context, R.layout.layout_bidding_booking_view, this);
      ButterKnife.bind(this);
      // Max and progress are both set to the countdown constant, so the ring starts full.
      biddingProgress.setMax(Constants.BIDDING_BOOKING_COUNTDOWN);
      biddingProgress.setProgress(context, Constants.BIDDING_BOOKING_COUNTDOWN);
    }
  }

  public void setListener(BidIncomingBookingViewCallback listener) {
    weakReferenceListener = new WeakReference<>(listener);
  }

  public void initViewAndShowUp(Booking booking) {
    // While the offer or waiting panel is visible a new booking is ignored, so it cannot restart a
    // bid already in progress. Before the view model is started, the ring and the number are reset
    // to the full count. The listener is registered before initializeView is handed the booking.
    if (biddingBookingContent.getVisibility() != VISIBLE && waitingForBiddingContent.getVisibility() != VISIBLE) {
      biddingProgress.setMax(Constants.BIDDING_BOOKING_COUNTDOWN);
      setProgressCountDown(Constants.BIDDING_BOOKING_COUNTDOWN);
      biddingViewModel.initialize(this);
      biddingViewModel.initializeView(booking);
    }
  }

  public void confirmBooking(Booking booking) {
    biddingViewModel.confirmBooking(booking);
  }

  public void stopAnyTaskAndClose() {
    biddingViewModel.onDestroy();
  }

  public void userCancelBookingWhenBidding(Booking booking) {
    biddingViewModel.userCancelBookingWhenBidding(booking);
  }

  /**
   * Reflects only the frame's own visibility: onShowBiddingView sets it to visible and onClose
   * sets it to gone.
   */
  public boolean isShowing() {
    return getVisibility() == VISIBLE;
  }

  public void onBiddingFailed() {
    // The countdown interval is stopped before the unsuccessful panel is swapped in.
    biddingViewModel.stopTimeInterval();
    onShowBiddingUnSuccessView();
  }

  @Override public void onError(String errorMessage) {
    if (weakReferenceListener != null && weakReferenceListener.get() != null) {
      weakReferenceListener.get().onBiddingBookingError(errorMessage);
    }
  }

  @Override public void onUserCancelBooking() {
    if (weakReferenceListener != null && weakReferenceListener.get() != null) {
      weakReferenceListener.get().onUserCancelBooking();
    }
  }

  @OnClick(R.id.btn_accept_booking) protected void BtnAcceptBookingClicked() {
    biddingViewModel.acceptBooking();
  }

  @OnClick(R.id.btn_cancel_booking) protected void BtnCancelBookingClicked() {
    biddingViewModel.declineBooking();
  }

  /**
   * Both this handler and the time-out dismiss handler below only call onDestroy on the view
   * model; nothing here hides the view directly.
   */
  @OnClick(R.id.btn_go_back) protected void BtnGoBackClicked() {
    biddingViewModel.onDestroy();
  }

  @OnClick(R.id.tv_time_out_dismiss) protected void btnDismissTimeOutViewClicked() {
    biddingViewModel.onDestroy();
  }

  @Override public void setPickupAddress(String pickup) {
    tvPickUpAddress.setText(pickup);
  }

  /**
   * Setting a drop-off address also reveals its title and container, which stay visible until
   * onHideDropOffAddress is called.
   */
  @Override public void setDropOffAddress(String dropOff) {
    tvDropOffAddress.setText(dropOff);
    vDropOffContent.setVisibility(VISIBLE);
    tvDropOffTitle.setVisibility(VISIBLE);
  }

  @Override public void onHideDropOffAddress() {
    vDropOffContent.setVisibility(GONE);
    tvDropOffTitle.setVisibility(GONE);
  }

  @Override public void setDistance(String distance) {
    tvDistance.setText(distance);
  }

  @Override public void setTimeArrive(String timeArrive) {
    tvTimeArrive.setText(timeArrive);
  }

  /**
   * One value drives both the ring and the text; for example, 15 sets the ring to 15 of its max
   * and shows "15".
   */
  @Override public void setProgressCountDown(int progress) {
    biddingProgress.setProgress(getContext(), progress);
    tvCountdown.setText(String.valueOf(progress));
  }

  /**
   * This is the only panel method that makes the whole frame visible and plays a sound. The other
   * panel methods expect the frame to be on screen already.
   */
  @Override public void onShowBiddingView() {
    timeOutContent.setVisibility(GONE);
    biddingUnsuccessfulContent.setVisibility(GONE);
    waitingForBiddingContent.setVisibility(GONE);
    biddingBookingContent.setVisibility(VISIBLE);
    setVisibility(VISIBLE);
    new FlipH().start(biddingBookingContent);
    //Play sound
    try {
      Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
      Ringtone ringtone = RingtoneManager.getRingtone(getContext(), notification);
      ringtone.play();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onShowWaitingView() {
    timeOutContent.setVisibility(GONE);
    biddingBookingContent.setVisibility(GONE);
    biddingUnsuccessfulContent.setVisibility(GONE);
    waitingForBiddingContent.setVisibility(VISIBLE);
    new FlipH().start(waitingForBiddingContent);
  }

  @Override public void onShowBiddingUnSuccessView() {
    // The guard stops repeated failure calls, such as onBiddingFailed followed by a view model
    // callback, from replaying the flip animation.
    if (biddingUnsuccessfulContent.getVisibility() != VISIBLE) {
      timeOutContent.setVisibility(GONE);
      biddingBookingContent.setVisibility(GONE);
      waitingForBiddingContent.setVisibility(GONE);
      biddingUnsuccessfulContent.setVisibility(VISIBLE);
      new FlipH().start(biddingUnsuccessfulContent);
    }
  }

  @Override public void showTimeOutView(int totalTimeOut) {

    int biddingTimeOutThreshold = gamificationMemoryCache.getBiddingTimeOutThreshold();
    //then show remaining time out
    int remainingTimeOut = biddingTimeOutThreshold - totalTimeOut;

    if (remainingTimeOut <= 0) {
      tvRemainingTimeOutMessage.setText(String.format(
          getContext().getString(R.string.bidding_booking_remaining_time_out), "0"));
    } else {
      tvRemainingTimeOutMessage.setText(String.format(
          getContext().getString(R.string.bidding_booking_remaining_time_outs),
          String.valueOf(remainingTimeOut)));
    }
    // The time-out row receives the raw total and the threshold, not the remaining count.
    linearLayoutTimeOut.initializeUI(totalTimeOut, biddingTimeOutThreshold);
    timeOutContent.setVisibility(VISIBLE);
    biddingBookingContent.setVisibility(GONE);
    waitingForBiddingContent.setVisibility(GONE);
    biddingUnsuccessfulContent.setVisibility(GONE);
    new FlipH().start(timeOutContent);
  }

  /**
   * Only the offer and waiting panels and the frame are hidden; the unsuccessful and time-out
   * panels keep their visibility until the next panel method resets them. Hiding these two panels
   * also lets the next initViewAndShowUp call through its guard.
   */
  @Override public void onClose() {
    biddingBookingContent.setVisibility(GONE);
    waitingForBiddingContent.setVisibility(GONE);
    setVisibility(GONE);
  }
}
