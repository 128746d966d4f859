/*
 * Exercises the service that uploads positions kept in the phone's location table. Rows are
 * inserted by storePositions, and the service is created and started by hand through Robolectric.
 * The tests then wait for the server's waypoints and for the table to empty. Other tests cover a
 * default locale with its own digits, the service's timer after destroy, and a failed upload that
 * must leave the rows in place.
 */
package com.veldazo.driver.services.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.JsonObject;
import com.veldazo.driver.database.location.DBLocationManager;
import com.veldazo.driver.models.entities.Location;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.services.BackgroundFixture;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

public class LocationHistoryTest extends BackgroundFixture {

    /**
     * Stores positions reported while offline; the n-th lies n thousandths of a degree east.
     */
    private void storePositions(int count) {
        signInDriverWithShift(Shift.Status.ShiftedIn);
        DBLocationManager table = locationTable();
        for (int n = 1; n <= count; n++) {
            Location position = new Location();
            position.setLatitude(-6.2);
            // Dividing by 1000.0 keeps the step in floating point: n = 91 gives 106.891 and n = 1
            // gives 106.801, which is how the assertions below tell rows apart.
            position.setLongitude(106.8 + n / 1000.0);
            position.setCarNo("TX-0100");
            position.setCarStatus("vacant");
            position.setDriverNo(DRIVER_NO);
            position.setDriverStatus("vacant");
            position.setMeterStatus("Disconnected");
            // recordAt is n, so rows run 1 to count by record time.
            position.setRecordAt(n);
            table.insertLocation(position);
        }
    }

    @Test
    public void storedPositionsAreUploadedInBatchesOf90AndDeletedOnceAccepted() {
        storePositions(100);

        // startCommand(0, 1) delivers a start with no flags and start id 1, which begins the
        // upload.
        Robolectric.buildService(LocationHistoryService.class).create().startCommand(0, 1);
        waitUntil(() -> server.waypoints().size() == 100);
        // Emptiness is awaited on its own because rows are deleted only once the server has
        // accepted them, after the waypoints arrive.
        waitUntil(() -> storedLocations().isEmpty());

        // The batch of the last ten goes first, then the ninety before them.
        List<JsonObject> received = server.waypoints();
        // 106.891 is row 91 and 106.801 is row 1, so index 10 opens the second batch; the location
        // array holds latitude first.
        assertEquals(106.891, received.get(0).get("lng").getAsDouble(), 1e-9);
        assertEquals(106.801, received.get(10).get("lng").getAsDouble(), 1e-9);
        assertEquals(-6.2, received.get(10).getAsJsonArray("location").get(0).getAsDouble(), 0);
    }

    @Test
    public void aPhoneInALocaleWithItsOwnDigitsDeletesTheUploadedPositions() {
        Locale given = Locale.getDefault();
        // The default locale is JVM-wide, so it is saved first and restored in the finally block
        // even if a wait fails.
        Locale.setDefault(new Locale("ar"));
        try {
            storePositions(3);

            Robolectric.buildService(LocationHistoryService.class).create().startCommand(0, 1);
            waitUntil(() -> server.waypoints().size() == 3);
            waitUntil(() -> storedLocations().isEmpty());
        } finally {
            Locale.setDefault(given);
        }
    }

    @Test
    public void theSyncTimerEndsWithTheService() {
        ServiceController<LocationHistoryService> service = Robolectric.buildService(LocationHistoryService.class).create();

        service.destroy();

        // The private timer is read by reflection. Timer.schedule throws IllegalStateException
        // once the timer is cancelled, so the throw shows destroy cancelled it.
        Timer timer = ReflectionHelpers.getField(service.get(), "locationHistoryTimer");
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void positionsStayStoredWhenTheUploadFails() {
        storePositions(3);
        // With the server stopped the upload fails; the FirebaseCrash log entry marks that the
        // failure was handled before the rows are counted.
        server.stop();

        Robolectric.buildService(LocationHistoryService.class).create().startCommand(0, 1);
        waitUntil(() -> ShadowLog.getLogsForTag("FirebaseCrash").size() > 0);

        assertEquals(3, storedLocations().size());
    }
}
