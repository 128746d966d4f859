/*
 * Drives the home screen's bidding view through the booking offers the server pushes. showOffer
 * puts a booking and waits for the offer to show, press clicks a button in the view, and bidState
 * reads the bid state the app reported to the server for an order. The tests cover an accept, a
 * decline, the countdown timing out in the foreground and in the background, another driver
 * winning, and the rider cancelling.
 */
package com.veldazo.driver.uis.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.veldazo.driver.R;
import com.veldazo.driver.models.entities.Shift;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BiddingTest extends HomeTestBase {

    /**
     * Set in setup; every helper looks up its buttons and texts inside this view.
     */
    private View bidView;

    @Before
    public void openHome() {
        bidView = startHome(Shift.Status.ShiftedIn).findViewById(R.id.bidding_booking_view);
    }

    @Test
    public void acceptedOfferIsConfirmedWhenAssigned() {
        // The map is kept so it can be changed and put again as the server's next update for this
        // order.
        Map<String, Object> offer = offer(ORDER_ID);
        showOffer(offer);
        assertEquals("Jl. Sudirman 1", text(R.id.tv_pick_up_address));
        // The countdown starts at ten.
        assertEquals("10", text(R.id.tv_count_down));

        press(R.id.btn_accept_booking);
        // After an accept the app reports bid state 2 for the order, and the view switches to its
        // waiting content.
        waitUntil(() -> bidState(ORDER_ID) == 2);
        assertEquals(View.VISIBLE, bidView.findViewById(R.id.waiting_for_bidding_content).getVisibility());

        offer.put("bid_state", 5);
        putBooking(offer);
        // Pushing bid state 5 makes the app report 6 back for the same order.
        waitUntil(() -> bidState(ORDER_ID) == 6);
    }

    @Test
    public void declineCancelsTheBidAndTheNextOfferCanBeAccepted() {
        showOffer(offer(ORDER_ID));
        press(R.id.btn_cancel_booking);
        // The decline hides the view at once; the report of state 3 reaches the server later, so
        // it is awaited.
        assertEquals(View.GONE, bidView.getVisibility());
        waitUntil(() -> bidState(ORDER_ID) == 3);

        // ORDER_ID + 1 is a new offer, showing that a declined order does not block the next
        // accept.
        showOffer(offer(ORDER_ID + 1));
        press(R.id.btn_accept_booking);
        waitUntil(() -> bidState(ORDER_ID + 1) == 2);
    }

    @Test
    public void countdownTimesOutAfterTenSecondsAndEveryTimeoutIsReported() {
        showOffer(offer(ORDER_ID));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After ten seconds the label reads 1 and nothing has been reported yet; the eleventh
        // second brings the timeout.
        assertEquals("1", text(R.id.tv_count_down));
        assertNull(server.order(ORDER_ID));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, bidView.findViewById(R.id.time_out_content).getVisibility());
        waitUntil(() -> bidState(ORDER_ID) == 4);
        // Each timeout adds one to the shift's total bidding timeouts: 1 here, 2 after the second
        // offer.
        assertEquals(1, component().getShiftMemoryCache().getTotalBiddingTimeOut());
        press(R.id.tv_time_out_dismiss);
        assertEquals(View.GONE, bidView.getVisibility());

        showOffer(offer(ORDER_ID + 1));
        // Eleven seconds at once takes the second offer straight to its timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        waitUntil(() -> bidState(ORDER_ID + 1) == 4);
        assertEquals(2, component().getShiftMemoryCache().getTotalBiddingTimeOut());
    }

    @Test
    public void countdownEndingInTheBackgroundCostsNoTimeout() {
        showOffer(offer(ORDER_ID));
        // The activity is paused and stopped before the countdown ends; the offer is then dropped
        // without a timeout being counted or reported.
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.GONE, bidView.getVisibility());
        assertEquals(0, component().getShiftMemoryCache().getTotalBiddingTimeOut());
        assertNull(server.order(ORDER_ID));
    }

    @Test
    public void anotherDriverWinningShowsUnsuccessful() {
        Map<String, Object> offer = offer(ORDER_ID);
        showOffer(offer);
        press(R.id.btn_accept_booking);
        offer.put("bid_state", 7);
        putBooking(offer);
        assertEquals(View.VISIBLE, bidView.findViewById(R.id.bidding_unsuccessful_content).getVisibility());
    }

    @Test
    public void riderCancellingClosesTheOffer() {
        Map<String, Object> offer = offer(ORDER_ID);
        showOffer(offer);
        // After -1 from the server the view closes and a toast tells the driver the rider
        // cancelled.
        offer.put("bid_state", -1);
        putBooking(offer);
        assertEquals(View.GONE, bidView.getVisibility());
        assertEquals("The rider cancelled the booking", ShadowToast.getTextOfLatestToast());
    }

    private void showOffer(Map<String, Object> offer) {
        putBooking(offer);
        // Both the view and its booking content must be visible, because the view also holds the
        // waiting, time-out and unsuccessful contents.
        waitUntil(() -> bidView.getVisibility() == View.VISIBLE
                && bidView.findViewById(R.id.booking_content).getVisibility() == View.VISIBLE);
    }

    private void press(int id) {
        bidView.findViewById(id).performClick();
        // Idles the main looper so work the click posted has run before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) bidView.findViewById(id)).getText().toString();
    }

    private int bidState(int orderId) {
        // Returns 0 while the server holds no order yet, so waitUntil can poll before the first
        // report exists.
        return server.order(orderId) == null ? 0 : server.order(orderId).get("bid_state").getAsInt();
    }
}
