/*
 * Checks shifting in from Home. The driver is signed in with a shift still shifting in, so Home
 * opens on the shift-in panel with the bottom panel dimmed. Refresh then fetches the shift and
 * shows its card. Start shifts the driver in, which switches to the start-trip panel, marks the
 * car vacant, lifts the dimming and starts Bluetooth discovery for the meter.
 */
package com.veldazo.driver.uis.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.TextView;

import com.veldazo.driver.R;
import com.veldazo.driver.models.entities.Shift;

import org.junit.Test;

public class ShiftInTest extends HomeTestBase {

    @Test
    public void refreshFetchesTheShiftAndStartShiftsIn() {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        // launchHome is used instead of startHome, so the shift is not fetched before Home opens;
        // the refresh tap does that.
        signInAndRunServices(Shift.Status.ShiftingIn);
        HomeActivity activity = launchHome();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shift_in_top_container).getVisibility());
        // No car yet (status -1): the bottom panel is dimmed.
        assertEquals(0.3f, activity.findViewById(R.id.bottom_container).getAlpha(), 0);

        activity.findViewById(R.id.tv_refresh).performClick();
        View shiftedIn = activity.findViewById(R.id.shifted_in_view);
        waitUntil(() -> shiftedIn.getVisibility() == View.VISIBLE);
        assertEquals("Dewi Lestari", text(shiftedIn, R.id.tv_driver_name));
        assertEquals("B 1100 TXI", text(shiftedIn, R.id.tv_car_place_number_value));
        assertEquals("Start", text(shiftedIn, R.id.btn_start_or_close));

        // Discovery is off before Start, so the final wait shows it is the Start press that begins
        // looking for the meter.
        assertFalse(bluetooth.isDiscovering());
        shiftedIn.findViewById(R.id.btn_start_or_close).performClick();
        waitUntil(() -> shiftedIn.getVisibility() == View.GONE);
        assertTrue(component().getShiftMemoryCache().isShiftedIn());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_trip_top_container).getVisibility());
        assertEquals("Vacant", text(activity.getWindow().getDecorView(), R.id.tv_car_status));
        // Once the car is vacant the bottom panel goes back to full opacity.
        assertEquals(1f, activity.findViewById(R.id.bottom_container).getAlpha(), 0);
        // The app looks for the car's meter.
        waitUntil(bluetooth::isDiscovering);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
