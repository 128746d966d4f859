/*
 * A LinearLayout shown at the end of a trip displays and edits that trip's fare. show takes the
 * booking from the two-step cache or the current-booking cache and shows a loading dialog. About
 * 1.5 s later fillData shows fare, extra, discount, distance and total. A zero fare marks the
 * meter as disconnected, which makes the fare editable through a combined fare and extra dialog;
 * otherwise only the extra can be changed, through a single-value dialog. Each edit writes the
 * booking back to the cache it came from. Swiping the pager to page 0 ends the trip through the
 * listener, and hiding the view with GONE clears the booking and resets the display.
 */
package com.veldazo.driver.uis.Home.TripCompletedView;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldazo.driver.R;
import com.veldazo.driver.configs.Constants;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.TwoStepBookingMemoryCache;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.uis.BaseViews.BaseComponent;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.veldazo.driver.uis.Dialogs.DialogEditFareAndExtra.DialogEditFareAndExtra;
import com.veldazo.driver.uis.Dialogs.DialogEditMoney.DialogEditMoney;
import com.veldazo.driver.uis.Dialogs.DialogLoading.DialogLoading;
import com.veldazo.driver.uis.Home.HomeActivity;
import com.veldazo.driver.uis.Home.HomeComponent;
import com.veldazo.driver.uis.Home.StartRiderTripFragment.StartRiderTripAdapter;
import com.veldazo.driver.utilities.FormatUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

public class TripCompletedView extends LinearLayout implements DialogEditMoney.DialogEditMoneyListener,
    DialogEditFareAndExtra.DialogEditFareAndExtraListener {

  private final String TAG = TripCompletedView.class.getSimpleName();

  private Booking currentBooking;
  /**
   * Set by fillData to true when the fare is non-zero; it decides which dialog the extra field
   * opens.
   */
  private boolean isMeterConnected;

  private TripCompletedViewListener listener;
  private DialogEditMoney dialogEditMoney;
  private DialogEditFareAndExtra dialogEditFareAndExtra;
  private DialogLoading loadingDialog;
  /**
   * Milliseconds the loading dialog stays up before fillData runs.
   */
  private final int METER_DATA_WAITING_TIME = 1500;

  @Inject CurrentBookingMemoryCache currentBookingMemoryCache;
  @Inject TwoStepBookingMemoryCache twoStepBookingMemoryCache;
  @Inject CarMemoryCache carMemoryCache;

  @Bind(R.id.tv_km_distance) TextView tvKmDistance;
  @Bind(R.id.tv_total_cost) TextView tvTotalCost;
  @Bind(R.id.tv_fare) TextView tvFare;
  @Bind(R.id.tv_fare_edit_able) TextView tvFareEditable;
  @Bind(R.id.tv_extra) TextView tvExtraFare;
  @Bind(R.id.tv_discount) TextView tvDiscount;
  @Bind(R.id.end_trip_pager) ViewPager endTripViewPager;

  /**
   * Set only by show when a booking is found; it picks the cache that updateBooking writes to and
   * is reported to the listener. release does not reset it.
   */
  private boolean isTwoStepBooking;

  public TripCompletedView(Context context) {
    super(context);
    initializeView(context);
  }

  public TripCompletedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initializeView(context);
  }

  public TripCompletedView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initializeView(context);
  }

  /**
   * In the layout editor nothing is inflated or bound, so the widget fields and caches stay null
   * there.
   */
  private void initializeView(Context context) {
    if (!isInEditMode()) {
      View.inflate(context, R.layout.layout_trip_completed, this);
      ButterKnife.bind(this);

      // The context must be a HomeActivity, or this cast throws. The caches are injected only when
      // the component is a HomeComponent; otherwise they stay null, and show or dismiss would fail
      // on them.
      BaseComponent component = ((HomeActivity) context).getComponent();
      if (component instanceof HomeComponent) {
        ((HomeComponent) component).inject(this);
      }

      FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
      // The pager starts on page 1, so that swiping back to page 0 is the gesture that submits the
      // end of the trip.
      endTripViewPager.setAdapter(new StartRiderTripAdapter(fragmentManager, false));
      endTripViewPager.setCurrentItem(1);
      endTripViewPager.addOnPageChangeListener(new EndTripListener());

      loadingDialog = new DialogLoading(context);
    }
  }

  /**
   * Every visibility change puts the pager back on page 1. A change to GONE also releases the
   * booking, which is why submitEndTrip saves it first.
   */
  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);

    endTripViewPager.setCurrentItem(1);

    if (visibility == GONE) {
      release();
    }
  }

  // region UI methods

  private void fillData() {
    if (currentBooking != null) {
      int fare = currentBooking.getFare();
      // A zero fare means no meter value arrived. The fare becomes editable, and the combined
      // dialog opens at once with the fare input chosen.
      if (fare == 0) {
        isMeterConnected = false;
        tvFareEditable.setVisibility(VISIBLE);
        tvFareEditable.setText(FormatUtils.formatCurrency(currentBooking.getFare()));
        tvFare.setVisibility(GONE);

        showDialogEditFareAndExtra(true);
      } else {
        isMeterConnected = true;
        tvFare.setVisibility(VISIBLE);
        tvFare.setText(FormatUtils.formatCurrency(currentBooking.getFare()));
        tvFareEditable.setVisibility(GONE);
      }
      tvKmDistance.setText(FormatUtils.formatKmDistance(currentBooking.getHireKm()));
      tvDiscount.setText(FormatUtils.formatCurrency(currentBooking.getDiscount()));
      tvExtraFare.setText(FormatUtils.formatCurrency(currentBooking.getExtraFare()));

      // The discount is shown but not subtracted: for a fare of 120, extra of 30 and discount of
      // 10, the total shown is 150.
      int totalCost = currentBooking.getExtraFare() + currentBooking.getFare();
      tvTotalCost.setText(FormatUtils.formatCurrency(totalCost));
    }
  }

  /**
   * Restores the meter layout with zeros and drops the booking, so dialog callbacks and
   * updateBooking do nothing until show runs again.
   */
  private void release() {
    currentBooking = null;
    tvFare.setVisibility(VISIBLE);
    tvFareEditable.setVisibility(GONE);
    tvFare.setText(FormatUtils.formatCurrency(0.0));
    tvExtraFare.setText(FormatUtils.formatCurrency(0.0));
    tvDiscount.setText(FormatUtils.formatCurrency(0.0));
    tvKmDistance.setText(FormatUtils.formatKmDistance(0.0F));
    tvTotalCost.setText(FormatUtils.formatCurrency(0.0));
  }

  private void showLoadingDialogToWaitForMeterData() {
    // A new timer starts only when the dialog is not already showing, so repeated show calls
    // during the wait do not stack fillData runs.
    if (loadingDialog != null && !loadingDialog.isShowing()) {
      loadingDialog.show();
      // The Handler is tied to the looper of the calling thread, which is the UI thread for a
      // view, so the runnable may touch the widgets.
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          Context context = getContext();
          // If the host activity is finishing, the runnable stops without dismissing the dialog or
          // filling data.
          if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) return;
          }

          if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
          }

          // If the view was hidden during the wait, release has already cleared the booking, and
          // fillData is skipped.
          if (getVisibility() == VISIBLE) {
            fillData();
          }
        }
      }, METER_DATA_WAITING_TIME);
    }
  }

  // endregion

  // region Public methods

  public void setListener(TripCompletedViewListener listener) {
    this.listener = listener;
  }

  /**
   * The two-step cache wins when the flag is set. If the chosen cache is empty, the view only logs
   * and stays as it was. setVisibility(VISIBLE) then puts the pager back on page 1.
   */
  public void show(boolean isTwoStepBooking) {
    currentBooking = currentBookingMemoryCache.get();

    if (isTwoStepBooking) {
      currentBooking = twoStepBookingMemoryCache.get();
    }

    if (currentBooking == null) {
      Logger.e(TAG, "booking is null");
    } else {
      this.isTwoStepBooking = isTwoStepBooking;

      showLoadingDialogToWaitForMeterData();
      this.setVisibility(VISIBLE);
    }
  }

  public void dismiss() {
    // Hide only when no normal trip is being ended and no two-step booking is pending
    if ((currentBookingMemoryCache.get() == null || !carMemoryCache.isEnding())
        && twoStepBookingMemoryCache.get() == null) {
      // Hiding with GONE also runs release.
      this.setVisibility(GONE);
    }
  }

  // endregion

  @OnClick(R.id.tv_fare_edit_able) void editFareClicked() {
    showDialogEditFareAndExtra(true);
  }

  /**
   * With no meter, the extra field opens the combined dialog with the extra input chosen. With a
   * meter, it opens a single-value dialog capped at MAXIMUM_EXTRA_FARE. Each path first checks
   * that its dialog is not already showing.
   */
  @OnClick(R.id.tv_extra) void editExtraClicked() {
    if (!isMeterConnected) {
      showDialogEditFareAndExtra(false);
    } else if (dialogEditMoney == null || !dialogEditMoney.isShowing()) {
      int currentExtra = currentBooking.getExtraFare();
      dialogEditMoney = new DialogEditMoney(getContext(), R.string.edit_extra_titlle,
          currentExtra, Constants.MAXIMUM_EXTRA_FARE);
      dialogEditMoney.setListener(this);
      dialogEditMoney.show();
    }
  }

  /**
   * The flag is passed to the dialog's show: the fare paths pass true and the extra path passes
   * false. A new dialog is built each time with the booking's current values.
   */
  private void showDialogEditFareAndExtra(boolean shouldSelectedFareInput) {
    if (dialogEditFareAndExtra == null || !dialogEditFareAndExtra.isShowing()) {
      int currentFare = currentBooking.getFare();
      int currentExtra = currentBooking.getExtraFare();

      dialogEditFareAndExtra = new DialogEditFareAndExtra(getContext(), currentFare, currentExtra);
      dialogEditFareAndExtra.setListener(this);
      dialogEditFareAndExtra.show(shouldSelectedFareInput);
    }
  }

  /**
   * Callback from the single-value dialog: it updates the extra and the total, then saves the
   * booking; after release it does nothing.
   */
  @Override
  public void onSubmitNewMoneyValue(int extra) {
    if (currentBooking != null) {
      tvExtraFare.setText(FormatUtils.formatCurrency(extra));
      currentBooking.setExtraFare(extra);
      int totalCost = currentBooking.getExtraFare() + currentBooking.getFare();
      tvTotalCost.setText(FormatUtils.formatCurrency(totalCost));

      updateBooking();
    }
  }

  /**
   * Callback from the combined dialog. The fare text goes to the editable fare view, which is the
   * visible one when no meter is connected.
   */
  @Override
  public void onSubmitNewMoneyValue(int fare, int extra) {
    if (currentBooking != null) {
      tvFareEditable.setText(FormatUtils.formatCurrency(fare));
      currentBooking.setFare(fare);
      tvExtraFare.setText(FormatUtils.formatCurrency(extra));
      currentBooking.setExtraFare(extra);
      int totalCost = currentBooking.getExtraFare() + currentBooking.getFare();
      tvTotalCost.setText(FormatUtils.formatCurrency(totalCost));

      updateBooking();
    }
  }

  /**
   * Tracks the selected page and submits the end of the trip when page 0 is reached.
   */
  private class EndTripListener extends ViewPager.SimpleOnPageChangeListener {

    private int currentPosition;

    @Override public void onPageSelected(int position) {
      currentPosition = position;

      // Each selection starts its own short stream. onNext checks the field currentPosition rather
      // than the emitted value, so it acts on the most recently selected page.
      Observable.just(position).debounce(200, TimeUnit.MILLISECONDS)
          .subscribe(new BriefObserver<Integer>() {
            @Override public void onError(Throwable e) {
              Logger.e(TAG, e.getMessage());
            }

            @Override public void onNext(Integer integer) {
              if (currentPosition == 0) submitEndTrip();
            }
          });
    }
  }

  private void submitEndTrip() {
    // The booking is written back before hiding, which releases it.
    if (listener != null) updateBooking();
    setVisibility(GONE);
    // The listener gets the two-step flag saved by show, which release leaves unchanged.
    if (listener != null) {
      listener.onSubmitEndTrip(isTwoStepBooking);
    }
  }

  /**
   * Saves the edited booking to the cache matching isTwoStepBooking; it does nothing once release
   * has cleared the booking.
   */
  private void updateBooking() {
    if (currentBooking != null) {
      if (isTwoStepBooking) {
        twoStepBookingMemoryCache.set(currentBooking);
      } else {
        currentBookingMemoryCache.set(currentBooking);
      }
    }
  }

  // region Interface

  public interface TripCompletedViewListener {
    void onSubmitEndTrip(boolean isTwoStepBooking);
  }

  // endregion
}
