/*
 * Contract between the home screen and its view model. The screen calls the commands: refresh,
 * location fixes, clicks, trip start, stop and end, and route requests. The view model answers
 * through Listener with map setups, addresses, loading-dialog, prompt and error calls.
 */
package com.veldazo.driver.uis.Home.HomeFragment;

import android.location.Location;

import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.Car;
import com.veldazo.driver.models.entities.Rider;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.uis.BaseViews.BaseViewModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public interface HomeFragmentViewModel {

    void initialize(Listener listener);
    void onViewCreated();
    void refreshSIO();
    void locationChange(Location location);
    void focusMyLocationClick();
    void mapInfoWindowClick(Marker marker);
    void startTrip();
    void stopTrip();
    void endTrip();
    void markRider();
    void reportIssue();
    void getEnRoutePolyline(Booking booking);
    void enRouteAndDrawPolylineByRiderBooking(Rider rider);
    void destroy();

    interface Listener extends BaseViewModel.Listener {
        /**
         * The booking comes from the current-booking cache and may be null when none is held.
         */
        void onUpdateUIByCarStatus(@Car.Status int carStatus, Booking booking);

        void onUpdateUIByShiftStatus(@Shift.Status int shiftStatus);

        void onRefreshSuccess();

        void onRefreshError(Throwable throwable);

        void onMyLocationChange(Location location);

        void onClearMapAndMarkMyLocation(Location myLocation);

        void setupMapToEnRoute(Booking booking);

        void setupMapToBusy(Booking booking);

        void onFocusMyLocation(Location myLocation);

        void onSetPickupAddress(String pickupAddress);

        void onDismissLoadingDialog();

        void onDrawRunningPolyline(LatLng myLocation);

        void onShowLoadingDialog();

        /**
         * HomeFragmentViewModelImpl calls this on every location fix within the arrival radius
         * while en route, not only the first.
         */
        void onEnRouteAndDriverArrival();

        void onShowBingoPickupPrompt(Rider rider);

        void onShowBookingConfirmArrivalView(Booking currentBooking);

        void onGotError(String message);
    }
}
