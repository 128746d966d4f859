/*
 * Shows a driver's end-of-shift recap: the driver header, end date and time, estimated earning,
 * distance, and a list of trips, plus a button to confirm the end of the shift. Its dependencies
 * come from a Dagger component built in injectModule. It passes lifecycle and click events to
 * ShiftSummaryViewModel, which reports back through the Listener callbacks that fill the views. A
 * boolean extra chooses between two modes. Live mode subscribes to current-shift updates, releases
 * the Bluetooth link and shows the confirm button. History mode shows only a back arrow. Taps on
 * trip rows return through ShiftSummaryAdapterListener and are routed to the trip detail screen.
 */
package com.veldazo.driver.uis.ShiftSummary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.veldazo.driver.R;
import com.veldazo.driver.applications.ApplicationComponent;
import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManager;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.models.entities.User;
import com.veldazo.driver.services.location.EventBus.LocationTrackingEventBus;
import com.veldazo.driver.uis.BaseDriverViews.DriverFireBaseActivity;
import com.veldazo.driver.uis.BaseViews.BaseComponent;
import com.veldazo.driver.uis.ShiftSummary.listener.ShiftSummaryAdapterListener;
import com.veldazo.driver.uis.ShiftSummary.router.ShiftSummaryRouter;
import com.veldazo.driver.utilities.FormatUtils;
import com.veldazo.driver.utilities.GlideUtils;

import java.util.List;

import javax.inject.Inject;

public class ShiftSummaryActivity extends DriverFireBaseActivity implements ShiftSummaryViewModel.Listener, ShiftSummaryAdapterListener {
  /**
   * Intent extra key that carries the history-mode flag from newInstance to onCreate.
   */
  private static final String EXTRA_HISTORY_FLAG = "is-view-local-history";
  @Bind(R.id.img_driver_avatar)
  ImageView imgDriverAvatar;
  @Bind(R.id.tv_driver_name)
  TextView tvDriverName;
  @Bind(R.id.tv_driver_no)
  TextView tvDriverNo;
  @Bind(R.id.tv_driver_rating)
  TextView tvDriverRating;
  @Bind(R.id.tv_recap_date)
  TextView tvRecapDate;
  @Bind(R.id.tv_recap_time)
  TextView tvRecapTime;
  @Bind(R.id.tv_estimate_earning)
  TextView tvEstimateEarning;
  @Bind(R.id.tv_estimate_earning_plus)
  TextView tvEstimateEarningPlus;
  @Bind(R.id.tv_trip_counter)
  TextView tvTripCounter;
  @Bind(R.id.tv_km_counter)
  TextView tvKmCounter;
  @Bind(R.id.tv_no_trip_message)
  TextView tvNoTripMessage;
  @Bind(R.id.trip_container)
  LinearLayout tripContainer;
  @Bind(R.id.btn_confirm_shift_out)
  View btnConfirmShiftOut;

  @Inject
  ShiftSummaryRouter shiftSummaryRouter;
  @Inject
  ShiftSummaryViewModel shiftSummaryViewModel;
  @Inject
  BluetoothSerialManager bluetoothSerialManager;

  private ShiftSummaryComponent shiftSummaryComponent;
  /**
   * Stays false until onCreate reads the extra, so every check before then behaves as live mode.
   */
  private boolean isViewLocalHistory;

  @Override
  public void shouldSubscribeFireBaseEvents() {
    // History mode is a read-only view, so only live mode listens for updates to the current
    // shift.
    if (!isViewLocalHistory) {
      subscribeFireBaseCurrentShift();
    }
  }

  @Override
  protected boolean shouldStartLocationTracking() {
    // Location tracking stays off on this screen, and onResume also tells any running tracker to
    // stop.
    return false;
  }

  /**
   * Callers build the launch Intent here so that the history flag is always present in the extras.
   */
  public static Intent newInstance(Context context, boolean isViewLocalHistory) {
    Intent intent = new Intent(context, ShiftSummaryActivity.class);
    intent.putExtra(EXTRA_HISTORY_FLAG, isViewLocalHistory);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shift_summary);
    showToolbarTitle("");
    Bundle extras = getIntent().getExtras();
    // With no extras at all, the screen closes before the view model is initialized or asked for
    // data. A missing key inside existing extras reads as false, which means live mode.
    if (extras == null) {
      finish();
    } else {
      isViewLocalHistory = extras.getBoolean(EXTRA_HISTORY_FLAG);
      // The listener is registered before onViewCreated, so results from the first load have a
      // receiver.
      shiftSummaryViewModel.initialize(this);
      shiftSummaryViewModel.onViewCreated(isViewLocalHistory);
      /* View Local History */
      if (isViewLocalHistory) {
        // Confirming shift-out only makes sense for a live shift, so history mode hides the button
        // and offers back navigation instead.
        btnConfirmShiftOut.setVisibility(View.GONE);
        showToolbarBackIcon();
      } else {
        btnConfirmShiftOut.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    /* Stop location tracking if the location tracking service is running */
    LocationTrackingEventBus eventBus = LocationTrackingEventBus.newInstance();
    // This runs on every resume, not only the first, so returning from another screen also stops
    // the tracker.
    eventBus.emitToStopLocationTracking();

    if (!isViewLocalHistory) {
      /* Release the bluetooth serial connection. */
      bluetoothSerialManager.release();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    shiftSummaryViewModel.destroy();
  }

  @Override
  protected void forbiddenHandler() {
    // A forbidden response is handled by having the view model force a sign-out, which can end in
    // navigateToLaunchActivity.
    shiftSummaryViewModel.forceSignOut();
  }

  @Override
  protected void injectModule(ApplicationComponent appComponent) {
    // Builds the screen's component on top of the application component and injects this activity,
    // which fills the router, view model and Bluetooth manager fields.
    shiftSummaryComponent = DaggerShiftSummaryComponent.builder().applicationComponent(appComponent).shiftSummaryModule(new ShiftSummaryModule()).build();
    shiftSummaryComponent.inject(this);
  }

  @Override
  public BaseComponent getComponent() {
    return shiftSummaryComponent;
  }

  @Override
  public void onTripSummaryItemClicked(Booking booking) {
    // The history flag is passed along so the detail screen opens in the same mode.
    shiftSummaryRouter.navigateToTripDetailActivity(this, booking, isViewLocalHistory);
  }

  // region View Event Listeners
  @SuppressWarnings("unused")
  @OnClick(R.id.btn_confirm_shift_out)
  protected void btnConfirmShiftOutClicked() {
    shiftSummaryViewModel.confirmShiftOut();
  }
  // endregion

  // region ShiftSummaryViewModel.Listener
  @Override
  public void onError(Throwable error) {
    dismissLoadingDialog();
    // The loading dialog is closed first so the error banner is not hidden behind it.
    showTopErrorMessage(error.getMessage());
  }

  @Override
  public void showLoading() {
    showLoadingDialog();
  }

  @Override
  public void onGetAllTripsSuccess(List<Booking> bookings) {
    dismissLoadingDialog();
    // Old rows are removed because this callback can run more than once, for example after
    // shiftUpdatedHandler reloads. Without this, rows would be added twice.
    tripContainer.removeAllViews();
    // The counter is reset to zero first and only overwritten when trips exist. An empty or null
    // list therefore shows zero trips plus the no-trip message.
    tvTripCounter.setText(FormatUtils.totalTripCounter(0));
    if (bookings != null && bookings.size() > 0) {
      tvNoTripMessage.setVisibility(View.GONE);
      tvTripCounter.setText(FormatUtils.totalTripCounter(bookings.size()));
      // The adapter is used only to build row views. The activity is passed as its context because
      // the adapter casts the context to ShiftSummaryAdapterListener.
      ShiftSummaryAdapter adapter = new ShiftSummaryAdapter(ShiftSummaryActivity.this, bookings);
      for (int i = 0; i < adapter.getCount(); i++) {
        // Passing null as convertView makes each call inflate a new row. For example, three
        // bookings give three separate rows and a counter built from 3.
        View tripDetails = adapter.getView(i, null, tripContainer);
        tripContainer.addView(tripDetails);
      }
    } else {
      tvNoTripMessage.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onGetShiftDetailsSuccess(Shift shift) {
    dismissLoadingDialog();
    // A null shift leaves every recap view unchanged. A null user only skips the driver header.
    if (shift != null) {
      User user = shift.getUser();
      if (user != null) {
        tvDriverName.setText(user.getName());
        tvDriverNo.setText(user.getDriverId());
        tvDriverRating.setText(String.valueOf(user.getRating()));
        GlideUtils.loadCircleUserImage(ShiftSummaryActivity.this, user.getAvatar(), imgDriverAvatar);
      }
      tvRecapDate.setText(shift.getEndShiftDate());
      tvRecapTime.setText(shift.getEndShiftTime());
      tvEstimateEarning.setText(FormatUtils.formatCurrency(shift.getEarning()));
      tvKmCounter.setText(FormatUtils.travelDistanceKm(shift.getTravelDistance()));
    }
  }

  @Override
  public void navigateToHomeActivity() {
    shiftSummaryRouter.navigateToHomeActivity(this);
  }

  @Override
  public void navigateToLaunchActivity() {
    shiftSummaryRouter.navigationToLaunchActivity(this);
  }
// endregion

  @Override
  protected void shiftUpdatedHandler(Shift currentShift) {
    // When the current shift's status changes to ShiftStats, the button is enabled and data is
    // reloaded in live mode, whichever mode the screen opened in.
    if ((currentShift != null) && (currentShift.getStatus() == Shift.Status.ShiftStats)) {
      btnConfirmShiftOut.setEnabled(true);
      shiftSummaryViewModel.onViewCreated(false);
    }
  }

}
