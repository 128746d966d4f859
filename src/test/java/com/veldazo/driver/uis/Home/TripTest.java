/*
 * Checks trips from Home with the driver shifted in. Fixes are fed to location tracking at three
 * distances south of the pickup. A confirmed booking draws the route from the car to the pickup,
 * and the start pager appears only once the car is close. Swiping start begins either the booked
 * trip or, with no booking, a street trip at the car. The driven track is redrawn from the trip's
 * tracked fixes when Home resumes. Results are read from the fake server's trips and driver record
 * and from Home's labels.
 */
package com.veldazo.driver.uis.Home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.veldazo.driver.R;
import com.veldazo.driver.models.entities.Shift;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TripTest extends HomeTestBase {

    // 3 km, 1.5 km and 500 m south of the pickup.
    private static final double FAR_LAT = -6.2270, MID_LAT = -6.2135, NEAR_LAT = -6.2045;

    /**
     * Set at the start of every test; text() reads its labels.
     */
    private HomeActivity activity;

    @Test
    public void confirmedBookingDrawsTheRouteAndArrivalShowsTheStartPager() {
        activity = startHome(Shift.Status.ShiftedIn);
        // The far fix comes before the booking, so the route is drawn from that position.
        fix(FAR_LAT, PICKUP_LNG);
        goEnRoute();
        assertEquals("En route", text(R.id.tv_car_status));
        List<LatLng> route = polyline(R.color.colorYellow).getPoints();
        assertEquals(FAR_LAT, route.get(0).latitude, 1e-9);
        assertEquals(PICKUP_LAT, route.get(route.size() - 1).latitude, 1e-9);

        fix(MID_LAT, PICKUP_LNG);
        // At 1.5 km the start pager stays hidden, while at 500 m it shows, so the arrival distance
        // lies between the two.
        assertEquals(View.GONE, activity.findViewById(R.id.start_trip_top_container).getVisibility());
        fix(NEAR_LAT, PICKUP_LNG);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_trip_top_container).getVisibility());
    }

    @Test
    public void swipingStartBeginsAStreetTripWhereTheCarIs() {
        activity = startHome(Shift.Status.ShiftedIn);
        fix(NEAR_LAT, PICKUP_LNG);
        // No booking exists, so the swipe starts a street trip with order id 0 and its pickup at
        // the car's last fix.
        swipe(R.id.start_trip_pager);
        waitUntil(() -> !server.trips(SHIFT_ID).isEmpty());
        JsonObject trip = server.trips(SHIFT_ID).get(0);
        assertEquals(0, trip.get("order_id").getAsInt());
        assertEquals(NEAR_LAT, trip.get("pick_up_lat").getAsDouble(), 1e-9);
        waitUntil(() -> "Busy".equals(text(R.id.tv_car_status)));
    }

    @Test
    public void swipingStartAfterArrivalStartsTheBookedTrip() {
        activity = startHome(Shift.Status.ShiftedIn);
        fix(FAR_LAT, PICKUP_LNG);
        goEnRoute();
        fix(NEAR_LAT, PICKUP_LNG);
        swipe(R.id.start_trip_pager);
        waitUntil(() -> !server.trips(SHIFT_ID).isEmpty());
        assertEquals(ORDER_ID, server.trips(SHIFT_ID).get(0).get("order_id").getAsInt());
        // Starting the booked trip sets the car's status on the server to 2.
        assertEquals(2, server.driver(DRIVER_NO).car.status);
    }

    @Test
    public void theRunningTripsWayPointsAreDrawnOnTheMap() {
        // Signed in without the shift fetched, so the first fix is not tracked; the refresh then
        // shifts in before the trip starts.
        signInAndRunServices(Shift.Status.ShiftedIn);
        activity = launchHome();
        // A fix before the shift arrives is not tracked, so the trip's first tracked fix is the next.
        fix(NEAR_LAT, PICKUP_LNG);
        activity.findViewById(R.id.tv_refresh).performClick();
        waitUntil(() -> component().getShiftMemoryCache().isShiftedIn());
        swipe(R.id.start_trip_pager);
        waitUntil(() -> "Busy".equals(text(R.id.tv_car_status)));
        fix(PICKUP_LAT, PICKUP_LNG);

        // Pausing and resuming Home makes it redraw the driven track, which holds the two fixes
        // taken during the trip.
        home.pause().resume();
        List<LatLng> driven = polyline(R.color.colorPrimary).getPoints();
        assertEquals(2, driven.size());
        assertEquals(NEAR_LAT, driven.get(0).latitude, 1e-5);
        assertEquals(PICKUP_LAT, driven.get(1).latitude, 1e-5);
    }

    /** The booking the driver was offered is confirmed to them by the dispatch server. */
    private void goEnRoute() {
        // The offer is written as a bid and then rewritten under the same order id as confirmed,
        // which starts the route.
        Map<String, Object> booking = offer(ORDER_ID);
        putBooking(booking);
        booking.put("state", 1);
        booking.put("bid_state", 6);
        putBooking(booking);
        waitUntil(() -> polyline(R.color.colorYellow) != null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
