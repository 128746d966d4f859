/*
 * Checks that pressing a trip row on the shift summary opens a trip detail screen showing that
 * trip's customer, addresses, amounts, times and distance. Each test seeds a shift and one trip
 * through the inherited ShiftRecordsFixture helpers. openDetailFromSummary then builds the
 * summary, waits for its single row, clicks it and builds the detail activity from the intent the
 * summary started. One test reads a trip stored locally in history mode. The other reads a trip
 * held only on the gateway server, whose tip and total are changed before the screen opens.
 */
package com.veldazo.driver.uis.TripDetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veldazo.driver.R;
import com.veldazo.driver.database.ShiftRecordsFixture;
import com.veldazo.driver.uis.ShiftSummary.ShiftSummaryActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TripDetailActivityTest extends ShiftRecordsFixture {

    /**
     * Trip start in epoch seconds, an hour before the test ran. The expected addresses end with
     * this number, and the expected times are formatted from begin * 1000 milliseconds.
     */
    private final long begin = System.currentTimeMillis() / 1000 - 3600;

    /**
     * Opens the summary, presses its only trip row and opens the detail screen it asks for.
     */
    private static TripDetailActivity openDetailFromSummary(boolean history) {
        ShiftSummaryActivity summary = Robolectric.buildActivity(ShiftSummaryActivity.class,
                ShiftSummaryActivity.newInstance(RuntimeEnvironment.getApplication(), history)).setup().get();
        LinearLayout trips = summary.findViewById(R.id.trip_container);
        // The summary fills its rows asynchronously, so the click waits until exactly one row is
        // present; clicking earlier would find no child to press.
        waitUntil(() -> trips.getChildCount() == 1);
        trips.getChildAt(0).findViewById(R.id.card_view_container).performClick();
        // Robolectric only records the activity the summary asks to start. The recorded intent is
        // taken, which also removes it from the record, and built into a real TripDetailActivity.
        return Robolectric.buildActivity(TripDetailActivity.class, shadowOf(summary).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String time(long millis) {
        // Uses a 12-hour clock with an AM/PM marker in the default zone and locale, so the
        // expected times match wherever the test runs.
        return new SimpleDateFormat("hh:mm aa").format(new Date(millis));
    }

    @Test
    public void aHistoryRowOpensTheDetailOfItsLocalTrip() {
        cacheShift(1);
        store(trip(begin, 50000, 5000), false);

        TripDetailActivity detail = openDetailFromSummary(true);

        assertEquals("Street Rider", text(detail, R.id.tv_customer_name));
        assertEquals("Jl. Sudirman " + begin, text(detail, R.id.tv_pick_up_address));
        assertEquals("Jl. Thamrin " + begin, text(detail, R.id.tv_drop_off_address));
        assertEquals("Rp 50.000", text(detail, R.id.tv_trip_fare_value));
        assertEquals("Rp 5.000", text(detail, R.id.tv_extra_value));
        // 55000 is the 50000 fare plus the 5000 extra, which the history path adds up itself.
        assertEquals("Rp 55.000", text(detail, R.id.tv_total_cost_value));
        assertEquals(time(begin * 1000), text(detail, R.id.tv_pick_up_time));
        // The expected drop-off is ten minutes, 600000 ms, after pick-up.
        assertEquals(time(begin * 1000 + 600_000), text(detail, R.id.tv_drop_off_time));
        assertEquals("4.5 km", text(detail, R.id.tv_distance_value));
    }

    @Test
    public void aLiveRowShowsTheServerTotalWithItsTipWhereHistoryAddsFareAndExtra() {
        cacheShift(4);
        endOnServerOnly(trip(begin, 50000, 5000));
        JsonObject onServer = server.shift(SHIFT_ID).trips.get(0);
        // The tip and total are changed on the server's copy after the trip ended, so a 65000
        // total can only come from the server; the history path would show 50000 + 5000 = 55000.
        onServer.addProperty("tip", 10000);
        onServer.addProperty("total", 65000);

        // false opens the summary in its live mode rather than history.
        TripDetailActivity detail = openDetailFromSummary(false);

        assertEquals("Rp 10.000", text(detail, R.id.tv_tip_value));
        assertEquals("Rp 65.000", text(detail, R.id.tv_total_cost_value));
        assertEquals(time(begin * 1000), text(detail, R.id.tv_pick_up_time));
    }
}
