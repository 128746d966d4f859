package com.veldazo.driver.uis.Home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.firebase.client.Firebase;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.veldazo.driver.DriverTestBase;
import com.veldazo.driver.R;
import com.veldazo.driver.uis.Home.HomeFragment.HomeFragment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Home screen fixture: a signed-in driver whose Firebase session and location tracking run as
 * the app starts them, the shift published by the server into the Firebase tree, HomeActivity
 * launched with its map ready, and the Firebase server's side of bookings.
 * Rx's schedulers read the time from rx.Scheduler, which is instrumented so that their clock is
 * the main looper's, as it is on a device; the countdowns then run on the looper's time.
 */
@Config(instrumentedPackages = "rx.Scheduler")
public abstract class HomeTestBase extends DriverTestBase {

    protected static final int ORDER_ID = 5001;
    protected static final double PICKUP_LAT = -6.2000, PICKUP_LNG = 106.8166;

    protected ActivityController<HomeActivity> home;
    private long fixSeconds;

    /**
     * Signs the driver in with a shift in the given status, runs the services the sign-in started
     * and lets the server publish the shift (drivers/fetch_current_shift), then opens Home.
     */
    protected HomeActivity startHome(int shiftStatus) {
        signInAndRunServices(shiftStatus);
        component().getDriverServices().refreshSIO().toBlocking().first();
        waitUntil(() -> component().getShiftMemoryCache().get() != null);
        return launchHome();
    }

    protected HomeActivity launchHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        waitUntil(() -> map() != null);
        return home.get();
    }

    protected HomeFragment homeFragment() {
        return (HomeFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    }

    protected GoogleMap map() {
        shadowOf(Looper.getMainLooper()).idle();
        return homeFragment() == null ? null : mapFragment().getGoogleMap();
    }

    private SupportMapFragment mapFragment() {
        return (SupportMapFragment) homeFragment().getChildFragmentManager().findFragmentById(R.id.map_fragment);
    }

    /**
     * Taps the marker on the map, which opens its info window, and then taps that window. The
     * app wraps the map's view, which holds the row of markers first and the open window last.
     */
    protected void tapInfoWindowOf(Marker marker) {
        ViewGroup mapView = (ViewGroup) ((ViewGroup) mapFragment().getView()).getChildAt(0);
        ((ViewGroup) mapView.getChildAt(0)).getChildAt(map().getMarkers().indexOf(marker)).performClick();
        mapView.getChildAt(mapView.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The map's polyline of the given colour: the route (colorYellow) or the driven track (colorPrimary). */
    protected Polyline polyline(int colorRes) {
        for (Polyline polyline : map().getPolylines()) {
            if (polyline.getColor() == home.get().getResources().getColor(colorRes)) return polyline;
        }
        return null;
    }

    /** Swipes the start or end pager to its first page, which acts once it stays there 200 ms. */
    protected void swipe(int pagerId) {
        ((ViewPager) home.get().findViewById(pagerId)).setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** A GPS fix at the given place, two seconds after the previous one. */
    protected void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setElapsedRealtimeNanos(++fixSeconds * 2_000_000_000L);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A bidding offer (bid state 1) made just now, as the dispatch server adds it. */
    protected Map<String, Object> offer(int orderId) {
        Map<String, Object> booking = new HashMap<>();
        booking.put("order_id", orderId);
        booking.put("bid_state", 1);
        booking.put("state", -2);
        booking.put("created_at", System.currentTimeMillis());
        booking.put("pick_up_lat", PICKUP_LAT);
        booking.put("pick_up_lng", PICKUP_LNG);
        booking.put("pick_up_address", "Jl. Sudirman 1");
        booking.put("drop_off_address", "Jl. Thamrin 9");
        booking.put("pick_up_distance", 1.5);
        booking.put("estimate_time", 2);
        booking.put("customer_name", "Rina");
        booking.put("payment_method", "cash");
        return booking;
    }

    /** Writes the booking where the app listens: drivers/DRV100/bookings/{order_id}. */
    protected void putBooking(Map<String, Object> booking) {
        new Firebase("https://firebase-host.example/drivers/" + DRIVER_NO + "/bookings")
                .child(String.valueOf(booking.get("order_id"))).setValue(booking);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
