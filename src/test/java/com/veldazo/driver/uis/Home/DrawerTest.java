/*
 * Covers the left drawer and the home panel through the driver's own taps. drawer() and panel()
 * idle the main looper and find a view in the navigation-drawer fragment or the home fragment, and
 * showing() finds the dialog a tap opened. Each test starts home on a shift status, or signed in
 * with no shift. It then checks the server's shift or driver record, the memory caches, and the
 * activity the app starts next.
 */
package com.veldazo.driver.uis.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.firebase.client.Firebase;
import com.veldazo.driver.R;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.uis.Dialogs.DialogHelp.DialogHelp;
import com.veldazo.driver.uis.Dialogs.DialogMarkAsAway.DialogConfirmIamAway;
import com.veldazo.driver.uis.Dialogs.DialogSignOut.DialogSignOut;
import com.veldazo.driver.uis.ShiftSummary.ShiftSummaryActivity;
import com.veldazo.driver.uis.launch.LaunchActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The left drawer and the home panel's shift controls: driver and earnings, away and resume,
 * language, help, my stats and sign out.
 */
public class DrawerTest extends HomeDriverTestBase {

    @Test
    public void drawerShowsTheDriverAndTheShiftsEarnings() {
        // Opens home on a shift the server holds with status 1, the same status it reports for a
        // shifted-in shift below.
        startHome(1);
        Booking trip = new Booking();
        trip.setShiftId(SHIFT_ID);
        trip.setFare(50000);
        trip.setExtraFare(5000);
        // The booking belongs to this shift, so it counts toward the drawer's earnings: 50000 +
        // 5000 gives the Rp 55.000 awaited below.
        component().getDBBookingManager().insertBooking(trip, true);
        // The gamification update from Firebase makes the drawer reload everything.
        Map<String, Object> gamification = new HashMap<>();
        gamification.put("timeout_bids_threshold", 3);
        new Firebase("https://firebase-host.example/drivers/" + DRIVER_NO + "/gamification").setValue(gamification);

        // Waits rather than asserts, since the drawer reloads only after the gamification write
        // arrives.
        waitUntil(() -> text(R.id.tv_fare_earned).equals("Rp 55.000"));
        assertEquals("Dewi Lestari", text(R.id.tv_driver_name));
        assertEquals(DRIVER_NO, text(R.id.tv_driver_no));
        // No timeouts yet, out of the threshold of 3 just written.
        assertEquals("0/3", text(R.id.tv_remaining_decline));
    }

    @Test
    public void markAsAwayPausesTheShiftAndTheDrawerResumesIt() {
        startHome(1);

        press(drawer(R.id.btn_away));
        // The away dialog must be confirmed before the shift is paused.
        press(showing(DialogConfirmIamAway.class), R.id.btn_submit_mark_as_away);

        // The server's status 2 and the paused shift cache are both awaited, since the request and
        // the cache update finish separately.
        waitUntil(() -> server.shift(SHIFT_ID).status == 2 && component().getShiftMemoryCache().isPausedShift());
        waitUntil(() -> drawer(R.id.btn_resume_shift_left_menu).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, drawer(R.id.btn_away).getVisibility());
        // While the shift is paused, the drawer swaps the away button for resume and the home
        // panel shows its away layout.
        assertEquals(View.VISIBLE, panel(R.id.away_top_layout).getVisibility());

        press(drawer(R.id.btn_resume_shift_left_menu));

        waitUntil(() -> server.shift(SHIFT_ID).status == 1 && component().getShiftMemoryCache().isShiftedIn());
        waitUntil(() -> drawer(R.id.btn_away).getVisibility() == View.VISIBLE);
    }

    @Test
    public void awayPanelsResumeButtonResumesTheShift() {
        // Status 2 opens home on a paused shift, so the away layout shows at once.
        startHome(2);
        assertEquals(View.VISIBLE, panel(R.id.away_top_layout).getVisibility());

        press(panel(R.id.btn_resume_shift));

        waitUntil(() -> server.shift(SHIFT_ID).status == 1 && component().getShiftMemoryCache().isShiftedIn());
    }

    @Test
    public void choosingALanguageRestartsTheAppFromLaunch() {
        HomeActivity activity = startHome(1);

        ((Spinner) drawer(R.id.language_selector)).setSelection(1);
        idle();

        assertEquals("in", component().getLanguageSessionManager().get().getCode());
        // getNextStartedActivity takes the restart intent off the queue for the checks that
        // follow.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the restart replace the whole task, which is why the
        // current activity is finishing.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
        // The restarted app speaks the chosen language.
        Robolectric.buildActivity(LaunchActivity.class, restart).setup();
        assertEquals("Batal", activity.getApplicationContext().getString(R.string.cancel));
    }

    @Test
    public void helpCallsTheChosenOperator() {
        HomeActivity activity = startHome(1);

        press(panel(R.id.tv_help));
        ListView operators = showing(DialogHelp.class).findViewById(R.id.lv_operator_phone_number);
        // Four operators are listed; the click picks position 1, and a call to that operator's
        // number is started.
        assertEquals(4, operators.getAdapter().getCount());
        operators.performItemClick(null, 1, 1);

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+6281510001234", call.getDataString());
        // Null from showing means the help dialog closed after the choice.
        assertNull(showing(DialogHelp.class));
    }

    @Test
    public void myStatsOpensTheShiftSummary() {
        HomeActivity activity = startHome(1);

        ((ListView) drawer(R.id.list_view)).performItemClick(null, 2, 2);

        Intent stats = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShiftSummaryActivity.class.getName(), stats.getComponent().getClassName());
        assertTrue(stats.getBooleanExtra("is-view-local-history", false));
    }

    @Test
    public void signOutWithoutAShiftSignsOutOnTheServer() {
        // Signed in with no shift, so the sign-out button is enabled, unlike in the test below.
        server.addDriver(DRIVER_NO, "Dewi Lestari", "081200000100", ICCID, PASSWORD);
        component().getDriverServices().signIn(DRIVER_NO, PASSWORD).toBlocking().first();
        HomeActivity activity = launchHome();
        assertTrue(drawer(R.id.btn_sign_out).isEnabled());

        press(drawer(R.id.btn_sign_out));
        // The sign-out is confirmed with the dialog's btn_negative.
        press(showing(DialogSignOut.class), R.id.btn_negative);

        // A null token on the server's driver record shows the server signed the driver out.
        waitUntil(() -> server.driver(DRIVER_NO).token == null);
        // peekNextStartedActivity leaves the intent in the queue for getNextStartedActivity to
        // take below.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LaunchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(component().getUserMemoryCache().get());
    }

    @Test
    public void signOutIsRefusedDuringAShift() {
        startHome(1);

        // During a shift (status 1 here) the sign-out button is disabled.
        assertFalse(drawer(R.id.btn_sign_out).isEnabled());
    }

    private View drawer(int id) {
        // Idles first so the drawer reflects work posted by earlier taps.
        idle();
        return home.get().getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) drawer(id)).getText().toString();
    }
}
