/*
 * Takes an e-voucher booking to the en-route state and exercises the rider's two codes. enRoute
 * publishes an offer carrying both codes, then rewrites the same booking node as confirmed and
 * waits until the pickup marker and route are drawn. tripStarted swipes start and returns the
 * pass-code dialog, while cancelRide opens the cancel dialog from the pickup's info window.
 * Outcomes are read from the fake server's order and trip records, the current booking cache and
 * the latest toast.
 */
package com.veldazo.driver.uis.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.veldazo.driver.R;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.uis.Dialogs.DialogCancelRide.DialogCancelRide;
import com.veldazo.driver.uis.Dialogs.DialogConfirmPassCode.DialogConfirmPassCode;
import com.veldazo.driver.uis.Dialogs.DialogMessage.DialogMessage;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The rider's two codes: the payment pass code asked when an e-voucher trip starts, and the cancel
 * code that lets the driver cancel the ride on the way to the pickup.
 */
public class RiderCodesTest extends HomeDriverTestBase {

    /**
     * Set on the booking by enRoute, so any other entry is a wrong code.
     */
    private static final int PASS_CODE = 4321, CANCEL_CODE = 8765;

    @Test
    public void matchingPassCodeConfirmsThePayment() {
        DialogConfirmPassCode dialog = tripStarted();

        // One wrong code and then the right one: two entries, which is why the server records
        // pass_code_retry_times 2.
        enter(dialog, R.id.et_confirm_driver_code, "9999");
        enter(dialog, R.id.et_confirm_driver_code, String.valueOf(PASS_CODE));

        JsonObject order = validated();
        assertEquals("false", order.get("pass_code_fail").getAsString());
        assertEquals("2", order.get("pass_code_retry_times").getAsString());
        assertNull(showing(DialogConfirmPassCode.class));
        // The booking no longer waits for a pass code once the right one is given.
        assertFalse(booking().isNotConfirmPassCode());
        assertEquals(text(R.string.home_confirm_pass_code_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void threeWrongPassCodesTurnTheTripIntoAStreetRide() {
        DialogConfirmPassCode dialog = tripStarted();

        enter(dialog, R.id.et_confirm_driver_code, "1111");
        // A wrong code only sets an error on the field and leaves the dialog open for another try.
        assertEquals(text(R.string.confirm_payment_code_error_message),
                ((EditText) dialog.findViewById(R.id.et_confirm_driver_code)).getError().toString());
        enter(dialog, R.id.et_confirm_driver_code, "2222");
        // After two wrong codes nothing has been reported yet; the server only hears of the result
        // on success or on the third failure.
        assertNull(server.order(ORDER_ID));
        enter(dialog, R.id.et_confirm_driver_code, "3333");

        // Three wrong codes are reported as a failure with 3 tries.
        assertPaymentFailed(3);
    }

    @Test
    public void passCodeNotGivenWithinThreeMinutesFails() {
        tripStarted();

        // The code is allowed 180 seconds: at 179 the dialog is still up, and one more second
        // closes it and reports a failure with 0 tries, since none were entered.
        advance(179);
        assertNotNull(showing(DialogConfirmPassCode.class));
        advance(1);

        waitUntil(() -> showing(DialogConfirmPassCode.class) == null);
        assertPaymentFailed(0);
    }

    @Test
    public void cancellingThePassCodeAsksFirstThenFails() {
        DialogConfirmPassCode dialog = tripStarted();

        // The first cancel only asks for confirmation; declining it keeps the pass-code dialog,
        // and the second cancel, accepted, fails the payment with 0 tries.
        press(dialog, R.id.btn_negative);
        press(showing(DialogMessage.class), R.id.btn_negative);
        assertNotNull(showing(DialogConfirmPassCode.class));
        press(dialog, R.id.btn_negative);
        press(showing(DialogMessage.class), R.id.btn_positive);

        assertPaymentFailed(0);
    }

    @Test
    public void ridersCancelCodeCancelsTheRideOnTheServer() {
        DialogCancelRide dialog = cancelRide();

        // A wrong cancel code shows an error on the field and keeps the dialog open.
        enter(dialog, R.id.et_confirm_ride_code, "1234");
        assertEquals(text(R.string.cancel_ride_error_message),
                ((EditText) dialog.findViewById(R.id.et_confirm_ride_code)).getError().toString());
        enter(dialog, R.id.et_confirm_ride_code, String.valueOf(CANCEL_CODE));

        // A matching code sends one trip for the shift with state 2 and the booking's order id,
        // clears the current booking and leaves the car vacant.
        waitUntil(() -> server.trips(SHIFT_ID).size() == 1);
        assertEquals(2, server.trips(SHIFT_ID).get(0).get("state").getAsInt());
        assertEquals(ORDER_ID, server.trips(SHIFT_ID).get(0).get("order_id").getAsInt());
        assertNull(showing(DialogCancelRide.class));
        assertNull(booking().get());
        assertTrue(component().getCarSessionManager().isVacant());
        assertEquals(text(R.string.home_cancel_ride_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eleventhCancelCodeFailsEvenWhenItMatches() {
        DialogCancelRide dialog = cancelRide();

        // Ten wrong codes use up the attempts, so the eleventh is refused even though it matches:
        // the dialog closes with the failure toast, the booking stays and no trip reaches the
        // server.
        for (int i = 0; i < 10; i++) {
            enter(dialog, R.id.et_confirm_ride_code, "1234");
        }
        enter(dialog, R.id.et_confirm_ride_code, String.valueOf(CANCEL_CODE));

        assertNull(showing(DialogCancelRide.class));
        assertEquals(text(R.string.home_cancel_ride_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(ORDER_ID, booking().getOrderID());
        assertTrue(server.trips(SHIFT_ID).isEmpty());
    }

    /** An e-voucher booking confirmed by dispatch: the car goes en route to its pickup. */
    private void enRoute() {
        // The offer first arrives as a bid, then the same map is written again with state 1 and
        // bid state 6; putBooking keys by order_id, so the second write replaces the first at the
        // same node.
        startHome(1);
        Map<String, Object> booking = offer(ORDER_ID);
        booking.put("payment_method", "ecv");
        booking.put("pass_code", PASS_CODE);
        booking.put("driver_cancel_code", CANCEL_CODE);
        putBooking(booking);
        booking.put("state", 1);
        booking.put("bid_state", 6);
        putBooking(booking);
        // The route's arrival rebuilds the panel, so the driver acts once it is drawn.
        waitUntil(() -> pickupMarker() != null && polyline(R.color.colorYellow) != null);
    }

    /** En route, the driver taps the pickup's info window and then "cancel ride". */
    private DialogCancelRide cancelRide() {
        enRoute();
        // The cancel button sits in the panel opened from the pickup marker's info window.
        tapInfoWindowOf(pickupMarker());
        press(panel(R.id.btn_cancel_ride));
        return showing(DialogCancelRide.class);
    }

    /** En route, the driver swipes to start the trip; the server takes it and the code is asked. */
    private DialogConfirmPassCode tripStarted() {
        enRoute();
        swipe(R.id.start_trip_pager);
        waitUntil(() -> showing(DialogConfirmPassCode.class) != null);
        // Starting the trip has already sent one trip to the server before the pass code is asked.
        assertEquals(1, server.trips(SHIFT_ID).size());
        return showing(DialogConfirmPassCode.class);
    }

    private void assertPaymentFailed(int tries) {
        JsonObject order = validated();
        assertEquals("true", order.get("pass_code_fail").getAsString());
        assertEquals(String.valueOf(tries), order.get("pass_code_retry_times").getAsString());
        assertNull(showing(DialogConfirmPassCode.class));
        // A failed payment turns the booking into the kind isBingoBooking reports, the street ride
        // of the test names.
        assertTrue(booking().isBingoBooking());
        assertEquals(text(R.string.home_confirm_pass_code_failed), ShadowToast.getTextOfLatestToast());
    }

    /** What bookings/validate_passcode told the server about the order. */
    private JsonObject validated() {
        // Waits for pass_code_fail in particular, since every outcome of the pass code sets it.
        waitUntil(() -> server.order(ORDER_ID) != null && server.order(ORDER_ID).has("pass_code_fail"));
        return server.order(ORDER_ID);
    }

    private Marker pickupMarker() {
        // Matches on exact latitude equality, so the pickup marker must sit at exactly PICKUP_LAT.
        return map().getMarkers().stream()
                .filter(m -> m.getPosition().latitude == PICKUP_LAT).findFirst().orElse(null);
    }

    private static void enter(Dialog dialog, int fieldId, String code) {
        ((EditText) dialog.findViewById(fieldId)).setText(code);
        // Each call is one attempt: the code is typed and the positive button pressed.
        press(dialog, R.id.btn_positive);
    }

    private static CurrentBookingMemoryCache booking() {
        return component().getCurrentBookingSessionManager();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
