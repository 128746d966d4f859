/*
 * Wires the bidding view's layout into its fields and click handlers, and clears those field
 * references again on unbind. bind looks up each id in the source through the Finder and casts it
 * where the field is narrower than View. It then attaches debouncing click listeners that forward
 * to the view's handler methods. findRequiredView fails fast when an id is absent from the
 * inflated layout. unbind only nulls fields, so the listeners set on the buttons stay attached to
 * their views.
 */
package com.veldazo.driver.uis.Home.bidding;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldazo.driver.R;

public class BidIncomingBookingView$$ViewBinder<T extends BidIncomingBookingView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field or method and is used only to build the error message
    // when the id is not found.
    view = finder.findRequiredView(source, R.id.booking_content, "field 'biddingBookingContent'");
    target.biddingBookingContent = view;
    view = finder.findRequiredView(source, R.id.waiting_for_bidding_content, "field 'waitingForBiddingContent'");
    target.waitingForBiddingContent = view;
    view = finder.findRequiredView(source, R.id.bidding_unsuccessful_content, "field 'biddingUnsuccessfulContent'");
    target.biddingUnsuccessfulContent = view;
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountdown'");
    // castView is needed because tvCountdown is typed as TextView; fields typed as plain View,
    // like biddingBookingContent above, are assigned without a cast.
    target.tvCountdown = finder.castView(view, R.id.tv_count_down, "field 'tvCountdown'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_time_arrive, "field 'tvTimeArrive'");
    target.tvTimeArrive = finder.castView(view, R.id.tv_time_arrive, "field 'tvTimeArrive'");
    view = finder.findRequiredView(source, R.id.tv_pick_up_address, "field 'tvPickUpAddress'");
    target.tvPickUpAddress = finder.castView(view, R.id.tv_pick_up_address, "field 'tvPickUpAddress'");
    view = finder.findRequiredView(source, R.id.tv_drop_off_title, "field 'tvDropOffTitle'");
    // tvDropOffTitle is declared as a plain View, so it is only toggled for visibility and never
    // given text.
    target.tvDropOffTitle = view;
    view = finder.findRequiredView(source, R.id.drop_off_content, "field 'vDropOffContent'");
    target.vDropOffContent = view;
    view = finder.findRequiredView(source, R.id.tv_drop_off_address, "field 'tvDropOffAddress'");
    target.tvDropOffAddress = finder.castView(view, R.id.tv_drop_off_address, "field 'tvDropOffAddress'");
    view = finder.findRequiredView(source, R.id.count_down_progress, "field 'biddingProgress'");
    target.biddingProgress = finder.castView(view, R.id.count_down_progress, "field 'biddingProgress'");
    view = finder.findRequiredView(source, R.id.time_out_content, "field 'timeOutContent'");
    target.timeOutContent = view;
    view = finder.findRequiredView(source, R.id.linear_time_out_view, "field 'linearLayoutTimeOut'");
    target.linearLayoutTimeOut = finder.castView(view, R.id.linear_time_out_view, "field 'linearLayoutTimeOut'");
    view = finder.findRequiredView(source, R.id.tv_remaining_message, "field 'tvRemainingTimeOutMessage'");
    target.tvRemainingTimeOutMessage = finder.castView(view, R.id.tv_remaining_message, "field 'tvRemainingTimeOutMessage'");
    // The four buttons are not kept in fields; each is looked up only to attach a listener.
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released, so a rapid double tap calls the handler once.
    view = finder.findRequiredView(source, R.id.btn_accept_booking, "method 'BtnAcceptBookingClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnAcceptBookingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel_booking, "method 'BtnCancelBookingClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnCancelBookingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_go_back, "method 'BtnGoBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnGoBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_out_dismiss, "method 'btnDismissTimeOutViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDismissTimeOutViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls the same 14 fields that bind assigned, in the same order; the click listeners are not
    // removed.
    target.biddingBookingContent = null;
    target.waitingForBiddingContent = null;
    target.biddingUnsuccessfulContent = null;
    target.tvCountdown = null;
    target.tvDistance = null;
    target.tvTimeArrive = null;
    target.tvPickUpAddress = null;
    target.tvDropOffTitle = null;
    target.vDropOffContent = null;
    target.tvDropOffAddress = null;
    target.biddingProgress = null;
    target.timeOutContent = null;
    target.linearLayoutTimeOut = null;
    target.tvRemainingTimeOutMessage = null;
  }
}
