/*
 * Drives a driver's map screen: it decides which top panel, bottom panel and overlay are visible
 * for the current car and shift status, and draws a booking's pickup, drop-off and route lines.
 * Requests go one way into HomeFragmentViewModel: initialize in onViewCreated, onViewCreated when
 * the map is ready, on each resume and after cancellations, and destroy in onDestroy. Results come
 * back through the Listener callbacks here, which toggle views and call drawing helpers from
 * DriverMapFragment. Location updates and nearby-rider lists arrive from event buses subscribed in
 * onResume. The hosting Context must implement HomeFragmentListener, because onCreate casts it.
 */
package com.veldazo.driver.uis.Home.HomeFragment;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.veldazo.driver.R;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManager;
import com.veldazo.driver.metrics.events.sio.EventRefreshSIO;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.Car;
import com.veldazo.driver.models.entities.Rider;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.services.GCMNotification.EventBus.NotificationEventBus;
import com.veldazo.driver.services.location.EventBus.LocationTrackingEventBus;
import com.veldazo.driver.uis.BaseDriverViews.DriverMapFragment;
import com.veldazo.driver.uis.BaseViews.BaseComponent;
import com.veldazo.driver.uis.BaseViews.BriefObserver;
import com.veldazo.driver.uis.Dialogs.DialogConfirmStopTrip.DialogConfirmStopTrip;
import com.veldazo.driver.uis.Dialogs.DialogHelp.DialogHelp;
import com.veldazo.driver.uis.Home.HomeComponent;
import com.veldazo.driver.uis.Home.HomeFragment.BluetoothDisconnectedView.BluetoothDisconnectedView;
import com.veldazo.driver.uis.Home.HomeFragment.PickUpPromptView.PickUpRiderPromptView;
import com.veldazo.driver.uis.Home.HomeFragment.PickupDetailsView.PickupDetailsListener;
import com.veldazo.driver.uis.Home.HomeFragment.PickupDetailsView.PickupDetailsView;
import com.veldazo.driver.uis.Home.StartRiderTripFragment.StartRiderTripAdapter;
import com.veldazo.driver.utilities.GoogleUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends DriverMapFragment implements BluetoothDisconnectedView.BluetoothDisconnectedViewListener,
        DialogConfirmStopTrip.DialogEndTripConfirmationListener,
        PickUpRiderPromptView.PickUpRiderPromptViewListener,
        HomeFragmentViewModel.Listener,
        PickupDetailsListener {

    /**
     * Filled only when injectComponent receives a HomeComponent; with any other component these
     * injected fields stay null, and the first call in onViewCreated would throw.
     */
    @Inject
    HomeFragmentViewModel homeFragmentViewModel;

    @Inject
    BluetoothSerialManager bluetoothSerialManager;

    @Inject
    NotificationEventBus notificationEventBus;

    /**
     * The bound view fields are set by the view binder and nulled again on unbind. The null checks
     * on progressChecking guard view-model callbacks that arrive after that.
     */
    @Bind(R.id.bluetooth_disconnect_view)
    BluetoothDisconnectedView
            bluetoothDisconnectedContainer;

    @Bind(R.id.confirm_arrival_view)
    PickupDetailsView pickupDetailsView;
    @Bind(R.id.pick_up_rider_prompt_view)
    PickUpRiderPromptView
            pickUpRiderPromptView;

    @Bind(R.id.enroute_top_container)
    View enrouteTopContainer;
    @Bind(R.id.tv_enroute_pickup_address)
    TextView tvEnroutePickUpAddress;
    @Bind(R.id.tv_enroute_time_arrive)
    TextView tvEnrouteTimeArrive;
    @Bind(R.id.pg_drop_off_address)
    View vPickupProgress;
    @Bind(R.id.shift_in_top_container)
    View shiftInTopContainer;
    @Bind(R.id.progress_checking)
    ProgressBar progressChecking;
    @Bind(R.id.tv_refresh)
    TextView tvRefresh;
    @Bind(R.id.bottom_container)
    View bottomContainer;
    @Bind(R.id.tv_shift_in_title)
    TextView tvShiftInTitle;
    @Bind(R.id.busy_top_container)
    View busyTopContainer;
    @Bind(R.id.tv_busy_pickup_address)
    TextView tvBusyPickUpAddress;
    @Bind(R.id.start_trip_top_container)
    View startTripTopContainer;
    @Bind(R.id.tv_rider_no)
    TextView tvRiderNo;
    @Bind(R.id.start_trip_pager)
    ViewPager startTripViewPager;
    @Bind(R.id.btn_resume_shift)
    Button btnResumeShift;
    @Bind(R.id.away_top_layout)
    View awayTopContainer;
    @Bind(R.id.tv_help)
    View tvHelp;
    /**
     * Taken from the hosting Context in onCreate; it receives car status changes and the
     * resume-shift click.
     */
    private HomeFragmentListener homeFragmentListener;
    /**
     * Created once in onCreate and reused for every stop-trip click, so its showing state is kept
     * between clicks.
     */
    private DialogConfirmStopTrip dialogConfirmStopTrip;
    /**
     * Created on the first SOS click and reused after that.
     */
    private DialogHelp dialogHelp;
    /**
     * A new bus instance is made on each onCreate; onResume subscribes to its location stream.
     */
    private LocationTrackingEventBus locationTrackingEventBus;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void injectComponent(BaseComponent baseComponent) {
        if (baseComponent instanceof HomeComponent) {
            ((HomeComponent) baseComponent).inject(this);
        }
    }

    /**
     * Subscribes to nothing.
     */
    @Override
    public void shouldSubscribeFireBaseEvents() {
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the hosting Context does not implement
        // HomeFragmentListener.
        homeFragmentListener = (HomeFragmentListener) getContext();
        locationTrackingEventBus = LocationTrackingEventBus.newInstance();
        dialogConfirmStopTrip = new DialogConfirmStopTrip(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialiseMapFragment(R.id.map_fragment);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        startTripViewPager.setAdapter(new StartRiderTripAdapter(fragmentManager, true));
        // Page 1 is the resting page; reaching page 0 starts a trip through StartTripListener. The
        // listener is added only after this call, so this initial selection never reaches it.
        startTripViewPager.setCurrentItem(1);

        startTripViewPager.addOnPageChangeListener(new StartTripListener());

        // Html.fromHtml renders any markup inside the string resource instead of showing it as raw
        // text.
        tvRefresh.setText(Html.fromHtml(getResources().getString(R.string.refresh)));

        pickUpRiderPromptView.setListener(this);

        pickupDetailsView.setListener(this);

        bluetoothDisconnectedContainer.setListener(this);

        // initialize registers this fragment as the view model's listener, so it must come before
        // onMapsReady or onResume trigger any callbacks.
        homeFragmentViewModel.initialize(this);
    }

    @Override
    public void onMapsReady() {
        // onResume also calls onViewCreated, so the view model may reload once from each path.
        homeFragmentViewModel.onViewCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume");

        homeFragmentViewModel.onViewCreated();

        // A subscription is made on every resume. On an error the message is only logged; an Rx
        // error ends the stream, so no more locations arrive until the next onResume subscribes
        // again.
        manageSubscription(locationTrackingEventBus
                .onLocationChange()
                .compose(bindToMainThread())
                .subscribe(new BriefObserver<Location>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(Location location) {
                        homeFragmentViewModel.locationChange(location);
                    }
                }));

        manageSubscription(notificationEventBus.nearbyRiderSubscriber()
                .compose(this.bindToMainThread())
                .subscribe(new BriefObserver<List<Rider>>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(List<Rider> riders) {
                        // Each nearby-rider list goes straight to the map helper; nothing is
                        // filtered here.
                        addMarkRiderAndMoveAllMarkerIntoOneMap(riders);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is released in onDestroy, not when the view is destroyed, so it outlives
        // any single view of this fragment.
        homeFragmentViewModel.destroy();
    }

    @Override
    public void onShowLoadingDialog() {
        showLoadingDialog();
    }

    @Override
    public void onDismissLoadingDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void onRefreshError(Throwable throwable) {
        // A null throwable shows no message but still hides the spinner below.
        if (throwable != null) {
            showTopErrorMessage(throwable.getMessage());
        }
        if (progressChecking != null) {
            progressChecking.setVisibility(View.GONE);

        }
    }

    @Override
    public void onRefreshSuccess() {
        if (progressChecking != null) {
            progressChecking.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGotError(String errorMsg) {
        showTopErrorMessage(errorMsg);
        // Returns the start-trip pager to its resting page 1 after any reported error.
        startTripViewPager.setCurrentItem(1);
    }

    @Override
    public void onUpdateUIByCarStatus(@Car.Status int status, Booking currentBooking) {
        // Values other than -1, 0, 1 and 2 change no container. The alpha reset, listener call and
        // pager reset run for every status; the reset comes first so -1 can dim the panel.
        bottomContainer.setAlpha(1);
        switch (status) {
            // For disable, the top containers are left as they were; only the dimmed bottom panel
            // and the hidden help button change.
            case Car.Status.disable:
                bottomContainer.setAlpha(0.3f);
                tvHelp.setVisibility(View.GONE);
                break;
            case Car.Status.vacant:
                tvHelp.setVisibility(View.VISIBLE);
                startTripTopContainer.setVisibility(View.VISIBLE);
                shiftInTopContainer.setVisibility(View.GONE);
                busyTopContainer.setVisibility(View.GONE);
                enrouteTopContainer.setVisibility(View.GONE);
                break;
            case Car.Status.enroute:
                tvHelp.setVisibility(View.VISIBLE);
                enrouteTopContainer.setVisibility(View.VISIBLE);
                busyTopContainer.setVisibility(View.GONE);
                startTripTopContainer.setVisibility(View.GONE);
                shiftInTopContainer.setVisibility(View.GONE);
                break;
            case Car.Status.busy:
                tvHelp.setVisibility(View.VISIBLE);
                busyTopContainer.setVisibility(View.VISIBLE);
                enrouteTopContainer.setVisibility(View.GONE);
                startTripTopContainer.setVisibility(View.GONE);
                shiftInTopContainer.setVisibility(View.GONE);
                break;
        }
        homeFragmentListener.onCarStatusChanged(status);
        startTripViewPager.setCurrentItem(1);
    }

    @Override
    public void onUpdateUIByShiftStatus(@Shift.Status int status) {
        // Values other than these three change nothing. ShiftedIn only hides the away panel and
        // leaves the trip panels to onUpdateUIByCarStatus.
        switch (status) {
            case Shift.Status.NoShift:
                shiftInTopContainer.setVisibility(View.VISIBLE);
                busyTopContainer.setVisibility(View.GONE);
                enrouteTopContainer.setVisibility(View.GONE);
                startTripTopContainer.setVisibility(View.GONE);
                awayTopContainer.setVisibility(View.GONE);
                break;
            case Shift.Status.ShiftedIn:
                awayTopContainer.setVisibility(View.GONE);
                break;
            // Paused hides all four trip panels, shows the away panel with help, and refills the
            // resume button text from an HTML string resource.
            case Shift.Status.Paused:
                busyTopContainer.setVisibility(View.GONE);
                enrouteTopContainer.setVisibility(View.GONE);
                startTripTopContainer.setVisibility(View.GONE);
                shiftInTopContainer.setVisibility(View.GONE);
                tvHelp.setVisibility(View.VISIBLE);
                awayTopContainer.setVisibility(View.VISIBLE);
                btnResumeShift.setText(Html.fromHtml(getResources().getString(R.string.resume_shift)));
                break;
        }
    }

    @Override
    public void onSetPickupAddress(String address) {
        // The same address goes to both the busy and the en-route text views, so whichever panel
        // is visible shows it; the progress view is hidden first.
        vPickupProgress.setVisibility(View.GONE);
        tvBusyPickUpAddress.setText(address);
        tvEnroutePickUpAddress.setText(address);
    }

    @Override
    public void onFocusMyLocation(Location location) {
        // The two location callbacks differ only in the flag: true for an explicit focus request,
        // false for a routine update.
        onLocationChanged(location, true);
    }

    @Override
    public void onClearMapAndMarkMyLocation(Location currentLocation) {
        clearMapsAndMarkMyLocation(currentLocation);
    }

    @Override
    public void onMyLocationChange(Location location) {
        onLocationChanged(location, false);
    }

    @Override
    public void onDrawRunningPolyline(LatLng target) {
        markRunningPolyline(target);
    }

    @Override
    public void onShowBookingConfirmArrivalView(Booking booking) {
        pickupDetailsView.fillDataAndShowUp(booking);
    }

    @Override
    public void onShowBingoPickupPrompt(Rider rider) {
        pickUpRiderPromptView.fillDataAndShowUp(rider);
    }

    @Override
    public void onEnRouteAndDriverArrival() {
        enrouteTopContainer.setVisibility(View.GONE);
        startTripTopContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEnRouteAndMakePolylineByBingo(Rider rider) {
        homeFragmentViewModel.enRouteAndDrawPolylineByRiderBooking(rider);
    }

    /**
     * A null booking leaves the map unchanged. Otherwise the map is cleared except for the
     * driver's position, then the pickup marker with its info window, the en-route line and the
     * decoded way-point line are drawn, and the camera fits the booking's markers last so that it
     * covers everything drawn.
     */
    @Override
    public void setupMapToEnRoute(Booking booking) {
        if (booking != null) {
            clearMapsExceptMyLocation();
            markPickUpWithinInfoWindow(booking);
            if (booking.getEnRoutePolyline() != null) {
                markEnRouteOrBusyPolyline(booking.getEnRoutePolyline());
            }
            if (booking.getWayPointPolyline() != null) {
                markRunningPolyline(GoogleUtils.decodePolyline(booking.getWayPointPolyline()));
            }

            moveAllMarkerOfBookingToOneMaps();
        }
    }

    /**
     * Unlike the en-route view, this one uses a pickup marker without an info window and the
     * booking polyline. It adds a drop-off marker only when isNormalBooking is true.
     */
    @Override
    public void setupMapToBusy(Booking booking) {
        if (booking != null) {
            clearMapsExceptMyLocation();
            markPickUpWithoutInfoWindow(new LatLng(booking.getPickupLat(), booking.getPickupLng()));
            if (booking.isNormalBooking()) {
                markDropOffLocation(new LatLng(booking.getDropOffLat(), booking.getDropOffLng()));
            }
            if (booking.getBookingPolyline() != null) {
                markEnRouteOrBusyPolyline(booking.getBookingPolyline());
            }
            if (booking.getWayPointPolyline() != null) {
                markRunningPolyline(GoogleUtils.decodePolyline(booking.getWayPointPolyline()));
            }

            moveAllMarkerOfBookingToOneMaps();
        }
    }

    /**
     * Each of these three push handlers reloads state through onViewCreated; only the en-route one
     * also requests the polyline to the customer.
     */
    public void onCustomerCancelBooking(Booking booking) {
        homeFragmentViewModel.onViewCreated();

    }

    public void gotoEnrouteAndMakePolylineToCustomer(Booking booking) {
        homeFragmentViewModel.onViewCreated();
        homeFragmentViewModel.getEnRoutePolyline(booking);

    }

    public void driverDoNotFindCustomer(Booking booking) {
        homeFragmentViewModel.onViewCreated();
    }

    public void onTripAndBookingInfoHaveUpdated(Booking tripAndBookingInfo) {
        // No null check is made, so tripAndBookingInfo must be non-null.
        markDropOffLocation(new LatLng(tripAndBookingInfo.getDropOffLat(), tripAndBookingInfo.getDropOffLng()));
    }

    @Override
    public void onCancelRideSuccess() {
        // The arrival panel is dismissed before the reload so that it does not stay over the
        // refreshed state.
        pickupDetailsView.dismiss();
        homeFragmentViewModel.onViewCreated();
        showTopSuccessMessage(R.string.home_cancel_ride_success);
    }

    @Override
    public void onCancelRideFailed() {
        showTopErrorMessage(R.string.home_cancel_ride_failed);
    }

    public void handleBluetoothChanged(int state) {
        // State 0 shows the disconnected panel and -1, 1 and 2 hide it; any other value leaves the
        // panel as it is.
        switch (state) {
            case -1:
            case 1:
            case 2:
                bluetoothDisconnectedContainer.setVisibility(View.GONE);
                break;
            case 0:
                bluetoothDisconnectedContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void showBluetoothScanProgress() {
        // The container is made visible first so that the progress is seen even if a state change
        // hid the panel.
        bluetoothDisconnectedContainer.setVisibility(View.VISIBLE);
        bluetoothDisconnectedContainer.showScanProgress();
    }

    public void hideBluetoothScanProgress() {
        // Only the progress is hidden; the panel's own visibility is left to
        // handleBluetoothChanged.
        bluetoothDisconnectedContainer.hideScanProgress();

    }

    @Override
    public void btnConnectBluetoothClicked() {
        bluetoothSerialManager.autoConnect();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        homeFragmentViewModel.mapInfoWindowClick(marker);
    }

    @OnClick(R.id.tv_refresh)
    public void onRefreshClicked() {
        // The spinner is shown before refreshSIO starts, so onRefreshSuccess or onRefreshError can
        // hide it when the result returns.
        new EventRefreshSIO().fireEvent();
        if (progressChecking != null) {
            progressChecking.setVisibility(View.VISIBLE);
        }
        homeFragmentViewModel.refreshSIO();
    }

    @OnClick(R.id.btn_my_location)
    void OnBtnMyLocationClicked() {
        homeFragmentViewModel.focusMyLocationClick();
    }

    @OnClick(R.id.btn_mark_rider)
    void OnBtnMarkRiderClicked() {
        Toast.makeText(getContext(), "Coming soon", Toast.LENGTH_LONG).show();
        homeFragmentViewModel.markRider();
    }

    @OnClick(R.id.btn_report_issue)
    void OnBtnReportIssueClicked() {
        Toast.makeText(getContext(), "Coming soon", Toast.LENGTH_LONG).show();
        homeFragmentViewModel.reportIssue();
    }

    /**
     * Overridden only so the click annotation can wire the button; it simply delegates to the map
     * base class.
     */
    @OnClick(R.id.btn_zoom_in)
    @Override
    public void onMapZoomIn() {
        super.onMapZoomIn();
    }

    @OnClick(R.id.btn_zoom_out)
    @Override
    public void onMapZoomOut() {
        super.onMapZoomOut();
    }

    @OnClick(R.id.tv_help)
    void btnSOSClicked() {
        // A second tap while the help dialog is open does nothing, so the dialog is never shown
        // twice.
        if (dialogHelp != null && dialogHelp.isShowing()) {
            return;
        }
        if (dialogHelp == null) {
            dialogHelp = new DialogHelp(getContext());
        }
        dialogHelp.show();
    }

    @OnClick(R.id.btn_resume_shift)
    void btnResumeShiftClicked() {
        homeFragmentListener.onBtnResumeShiftClicked();
    }

    @OnClick(R.id.btn_stop_trip)
    void btnEndRiderTripClicked() {
        // The listener is set before show, so a confirm in the dialog reaches
        // onSubmitConfirmStopTrip here; taps while it is showing are ignored.
        if (dialogConfirmStopTrip != null && !dialogConfirmStopTrip.isShowing()) {
            dialogConfirmStopTrip.setListener(this);
            dialogConfirmStopTrip.show();
        }
    }

    @Override
    public void onSubmitConfirmStopTrip() {
        homeFragmentViewModel.stopTrip();
    }

    /**
     * Watches the start-trip pager. Selecting page 0 and staying there starts the trip, while a
     * return to page 1 cancels the effect.
     */
    class StartTripListener extends ViewPager.SimpleOnPageChangeListener {
        private int currentPosition;

        private StartTripListener() {
        }

        @Override
        public void onPageSelected(int position) {
            // Every selection overwrites the position, so the delayed check always sees the latest
            // page, not the page selected when the task was posted.
            this.currentPosition = position;
            // Start the trip only if the first page is still selected after a short delay
            new Handler().postDelayed(() -> {
                // Example: a swipe to page 0, then back to page 1 within 200 ms, sets
                // currentPosition to 1 before the task runs, so no trip starts.
                if (currentPosition == 0) {
                    homeFragmentViewModel.startTrip();
                }
            }, 200);
        }

    }
}
