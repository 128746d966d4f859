/*
 * Tests the GPS tracking service by feeding fixes to Robolectric's shadow LocationManager and
 * idling the main looper so listeners run. Fixes are checked on the location bus and in the
 * current-location cache. They are also checked against the car positions posted to the server,
 * the stored location rows, and the shift status written to Firebase. A destroy signal on
 * LocationTrackingEventBus stops the service; the tests show that a destroyed or stopped instance
 * no longer reacts to that bus or to GNSS status.
 */
package com.veldazo.driver.services.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.veldazo.driver.memories.ServerTimeMemoryCache;
import com.veldazo.driver.models.eventbus.PromptUserToEnableGpsEvent;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.services.BackgroundFixture;
import com.veldazo.driver.services.location.EventBus.LocationTrackingEventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LocationTrackingTest extends BackgroundFixture {

    /**
     * Numbers the fixes of one test so each one gets a later elapsed realtime.
     */
    private int fixes;

    /**
     * A GPS fix two seconds after the previous one; the location stand-in spaces fixes by their
     * elapsed realtime.
     */
    private void gpsFix(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The pre-increment gives 2 s, 4 s and 6 s, in nanoseconds, for the first three fixes.
        fix.setElapsedRealtimeNanos(++fixes * 2_000_000_000L);
        shadowOf(gps()).simulateLocation(fix);
        // Idling runs the listener callbacks that the simulated fix queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LocationManager gps() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Sends the destroy signal until the service has stopped: the service subscribes to the bus on
     * an io thread, so a signal sent before that subscription is not seen.
     */
    private static boolean stoppedBySignal(LocationTrackingService service) {
        LocationTrackingEventBus.newInstance().emitToDestroyLocationTracking();
        return shadowOf(service).isStoppedBySelf();
    }

    @Test
    public void eachFixIsPublishedAndCached() {
        signInOnShift();
        List<Location> published = new ArrayList<>();
        LocationTrackingEventBus.newInstance().onLocationChange().subscribe(published::add);
        runStarted(LocationTrackingService.class);

        gpsFix(-6.2, 106.8);
        gpsFix(-6.21, 106.81);

        // Both fixes reach the bus even though they are two seconds apart, unlike the posts in the
        // next test.
        assertEquals(2, published.size());
        assertEquals(106.81, component().getCurrentLocationSessionManager().getLongitude(), 0);
    }

    @Test
    public void theCarPositionIsPostedAtMostEveryTenSecondsAndEachPostIsStored() {
        signInOnShift();
        runStarted(LocationTrackingService.class);

        gpsFix(-6.2, 106.8);
        gpsFix(-6.21, 106.81);
        // Only the first of these two fixes is posted and stored; the second falls inside the
        // window.
        waitUntil(() -> storedLocations().size() == 1);
        // The window is measured on the server-time cache, not on fix time: moving it to 10_000
        // lets the third fix through.
        ServerTimeMemoryCache.getInstance().set(10_000L);
        gpsFix(-6.22, 106.82);
        waitUntil(() -> storedLocations().size() == 2);

        List<JsonObject> posts = server.locations();
        // Two posts for three fixes; the later post carries the third fix with its car, driver and
        // status fields.
        assertEquals(2, posts.size());
        JsonObject last = posts.get(1);
        assertEquals(-6.22, last.get("lat").getAsDouble(), 0);
        assertEquals("TX-0100", last.get("car_no").getAsString());
        assertEquals(DRIVER_NO, last.get("driver_no").getAsString());
        assertEquals("vacant", last.get("driver_status").getAsString());
        assertEquals(-6.22, storedLocations().get(1).getLatitude(), 0);
    }

    @Test
    public void aDestroyedServiceNoLongerHandlesTheTrackingSignals() {
        signInOnShift();
        // Created and destroyed before the running instance starts, so both subscribe to the same
        // bus in turn.
        LocationTrackingService destroyed = Robolectric.buildService(LocationTrackingService.class).create().destroy().get();
        LocationTrackingService running = runStarted(LocationTrackingService.class);

        waitUntil(() -> stoppedBySignal(running));
        // The destroyed instance must have dropped its subscription, or the signal would have
        // stopped it too.
        assertFalse(shadowOf(destroyed).isStoppedBySelf());
    }

    @Test
    public void stoppedTrackingDoesNotPromptForGpsWhenTheGnssEngineStops() {
        signInOnShift();
        LocationTrackingService service = runStarted(LocationTrackingService.class);
        waitUntil(() -> stoppedBySignal(service));
        // The bus hands a new subscriber the last prompt at once.
        List<PromptUserToEnableGpsEvent> prompts = new ArrayList<>();
        LocationTrackingEventBus.newInstance().onPromptUserToEnableGps().subscribe(prompts::add);
        // Counted after subscribing, so the replayed prompt is not taken for a new one.
        int shown = prompts.size();

        // With tracking stopped, a GNSS stop must add no prompt to the count taken above.
        shadowOf(gps()).simulateGnssStatusStopped();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(shown, prompts.size());
    }

    @Test
    public void fixesOutsideAShiftAreNeitherPostedNorStored() {
        signInOnShift();
        runStarted(LocationTrackingService.class);

        // ShiftingOut is outside a shift, so the fix right after it must be neither posted nor
        // stored.
        firebase("current_shift/status", Shift.Status.ShiftingOut);
        gpsFix(-6.2, 106.8);
        firebase("current_shift/status", Shift.Status.ShiftedIn);
        gpsFix(-6.21, 106.81);
        waitUntil(() -> storedLocations().size() == 1);

        // One post and one row, both from the fix taken after ShiftedIn was written back.
        assertEquals(1, server.locations().size());
        assertEquals(-6.21, storedLocations().get(0).getLatitude(), 0);
    }
}
