/*
 * Checks the Firebase session service end to end. Tests sign a driver in on a shift, write values
 * under Firebase paths with firebase(), and read back the memory caches and event buses the
 * service fills. Sign-out, a bare onDestroy and a restart through runStarted show when the service
 * stops or resumes following the driver's shift. A token already in the user cache decides whether
 * the server is asked for one.
 */
package com.veldazo.driver.services.firebases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.services.BackgroundFixture;
import com.veldazo.driver.services.firebases.EventBus.FireBaseEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class FireBaseServiceTest extends BackgroundFixture {

    @Test
    public void theSessionFetchesItsTokenThenFollowsTheDriversShiftAndBookings() {
        signInOnShift();
        List<List<Booking>> bookingLists = new ArrayList<>();
        // Subscribed before the write so the booking update is caught; the bus may hand over more
        // than one list, so the assertion reads the last.
        FireBaseEventBus.newInstance().bookingChanged().subscribe(bookingLists::add);

        // The asserts follow this write with no waitUntil, so the change must have reached the bus
        // and caches by the time firebase() returns.
        firebase("bookings/77/order_id", 77);

        // The token the server issued at sign-in must be the one the session put in the user
        // cache.
        String token = server.driver(DRIVER_NO).firebaseToken;
        assertEquals(token, component().getUserMemoryCache().getDriverFirebaseToken());
        assertEquals(77, bookingLists.get(bookingLists.size() - 1).get(0).getOrderID());
    }

    @Test
    public void signingOutReleasesTheSession() {
        FireBaseService session = signInOnShift();

        component().getDriverServices().signOut().toBlocking().first();
        // Waits for the service to stop itself after sign-out before writing, so the Paused update
        // that follows reaches only a released session.
        waitUntil(() -> shadowOf(session).isStoppedBySelf());
        firebase("current_shift/status", Shift.Status.Paused);

        // Null rather than a paused shift: sign-out cleared the shift cache, and the stopped
        // session does not write to it again.
        assertNull(component().getShiftMemoryCache().get());
    }

    @Test
    public void aSessionDestroyedWithoutAReleaseStopsFollowingTheShiftUntilRecreated() {
        FireBaseService session = signInOnShift();

        // Destroys the service directly, without the sign-out that releases it, so the write that
        // follows must go unseen.
        session.onDestroy();
        firebase("current_shift/status", Shift.Status.Paused);
        assertTrue(component().getShiftMemoryCache().isShiftedIn());

        // The new service picks up the Paused status already in the store, so the check has to
        // wait for it.
        runStarted(FireBaseService.class);
        waitUntil(() -> component().getShiftMemoryCache().isPausedShift());
    }

    @Test
    public void aShiftUpdateIsCachedWithItsCarAndAnnounced() {
        signInOnShift();
        List<Shift> announced = new ArrayList<>();
        FireBaseEventBus.newInstance().onShiftUpdated().subscribe(announced::add);

        firebase("current_shift/status", Shift.Status.Paused);

        assertTrue(component().getShiftMemoryCache().isPausedShift());
        assertEquals("TX-0100", component().getCarSessionManager().getCarNo());
        // Reading index 0 means the first shift this subscriber got must be the Paused one, not
        // the earlier ShiftedIn shift.
        assertEquals(Shift.Status.Paused, announced.get(0).getStatus());
    }

    @Test
    public void gamificationIsCachedAndSetsTheShiftsBiddingTimeouts() {
        Map<String, Object> gamification = new HashMap<>();
        gamification.put("timeout_bids", 2);
        gamification.put("timeout_bids_threshold", 3);
        // Written before sign-in, so the session must read the existing value when it starts, not
        // only later changes.
        firebase("gamification", gamification);

        signInOnShift();
        // timeout_bids becomes the shift cache's total bidding timeouts; timeout_bids_threshold
        // goes to the gamification cache.
        waitUntil(() -> component().getShiftMemoryCache().getTotalBiddingTimeOut() == 2);

        assertEquals(3, component().getGemificationMemoryCache().get().getBiddingTimeOutThreshold());
    }

    @Test
    public void aCachedTokenSignsInWithoutAskingTheServer() {
        signInDriverWithShift(Shift.Status.ShiftedIn);
        // The token is put in the user cache before the service is started below.
        component().getUserMemoryCache().updateDriverFirebaseToken("fb-cached");

        runStarted(FireBaseService.class);

        assertEquals("fb-cached", component().getUserMemoryCache().getDriverFirebaseToken());
        // Null on the server's side means no Firebase token was issued for this driver.
        assertNull(server.driver(DRIVER_NO).firebaseToken);
    }
}
