/*
 * Checks the phone's booking table through DBBookingManager: a version-one database file upgraded
 * in place, which rows the unsynced and synced queries return, set equality of bookings, the
 * current shift's earnings and the data-state label a stored trip gets. Each test first caches a
 * shift through the fixture. The shift ID a stored trip gets follows the shift in the memory
 * cache, which the earnings test relies on when it swaps the cached shift between stores.
 */
package com.veldazo.driver.database;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.Location;
import com.veldazo.driver.models.entities.Shift;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BookingRecordsTest extends ShiftRecordsFixture {

    /**
     * Seconds since the epoch, the unit trip() takes for a begin time; tests subtract from it to
     * order trips, so now - 300 begins before now - 100.
     */
    private final long now = System.currentTimeMillis() / 1000;

    private static DBBookingManager bookings() {
        return component().getDBBookingManager();
    }

    @Test
    public void aVersionOneDatabaseUpgradedKeepsItsRowsAndGainsTheColumns() {
        // The file name the app's database opens, so the version-one tables written here are the
        // ones the app's own code finds and upgrades.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("DriverApplication.db");
        // A fresh Robolectric application has no databases directory yet, and opening a file
        // inside a missing directory would fail.
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The version-one BOOKING schema has no pickup address or driver name columns; after the
        // upgrade the old row reads those back as the empty string.
        v1.execSQL("CREATE TABLE BOOKING (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, shift_id LONG NOT NULL, "
                + "driver_no TEXT NOT NULL, car_no TEXT NOT NULL, order_id INTEGER, pick_up_lat DOUBLE, pick_up_lng DOUBLE, "
                + "begin_time LONG, meter_trip_id INTEGER, tariff_id INTEGER, basic_fare INTEGER, raw_info TEXT, "
                + "drop_off_lat DOUBLE, drop_off_lng DOUBLE, trip_fare INTEGER, extra_fare INTEGER, distance FLOAT, "
                + "end_time LONG, pass_code_fail BOOLEAN, pass_code_confirmed_at LONG, pass_code_retry_times INTEGER, "
                + "sync_state BOOLEAN, data_pair_state TEXT)");
        v1.execSQL("CREATE TABLE LOCATION (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, shift_id LONG NOT NULL, "
                + "latitude DOUBLE NOT NULL, longitude DOUBLE NOT NULL, car_no TEXT NOT NULL, car_status TEXT NOT NULL, "
                + "driver_no TEXT NOT NULL, driver_status TEXT NOT NULL, meter_status TEXT NOT NULL, "
                + "speed FLOAT NOT NULL, degree FLOAT NOT NULL, record_at LONG NOT NULL)");
        v1.execSQL("INSERT INTO BOOKING (shift_id, driver_no, car_no, begin_time, trip_fare, extra_fare, sync_state, "
                + "data_pair_state) VALUES (1001, 'DRV100', 'TX-0100', 1500000000000, 40000, 2000, 0, 'meter')");
        v1.execSQL("INSERT INTO LOCATION (shift_id, latitude, longitude, car_no, car_status, driver_no, driver_status, "
                + "meter_status, speed, degree, record_at) VALUES (1001, -6.2, 106.8, 'TX-0100', 'vacant', 'DRV100', "
                + "'online', 'connected', 20, 90, 1500000000000)");
        // Recording version 1 in the file makes the app's database helper treat it as an older
        // version and upgrade it rather than create the tables anew.
        v1.setVersion(1);
        v1.close();
        cacheShift(1);

        // One trip stored after the upgrade, so the rows hold the version-one row first and this
        // one second.
        store(trip(now, 30000, 0), false);
        List<Booking> rows = bookings().getAllBookings().toBlocking().first();
        List<Location> locations = locationTable().getLocations().toBlocking().first();

        // The old row keeps its begin time and a fare of 40000, which is trip_fare alone without
        // the 2000 extra_fare; the row stored after the upgrade carries the pickup address and
        // driver name trip() gives it.
        assertEquals(2, rows.size());
        assertEquals(1500000000000L, rows.get(0).getBeginTime());
        assertEquals(40000, rows.get(0).getFare());
        assertEquals("", rows.get(0).getPickupAddress());
        assertEquals("Jl. Sudirman " + now, rows.get(1).getPickupAddress());
        assertEquals("Dewi Lestari", rows.get(1).getDriverName());
        // The LOCATION table is not rebuilt by the upgrade: its single version-one row survives
        // with its latitude.
        assertEquals(1, locations.size());
        assertEquals(-6.2, locations.get(0).getLatitude(), 1e-9);
    }

    @Test
    public void theUnsyncedQueryHoldsBackSyncedAndUnendedTrips() {
        cacheShift(1);
        // Three trips on one shift: one already synced, one unsynced with a fare, one unsynced
        // with a fare of 0; only the middle one is expected back, so the test treats a zero fare
        // as a trip not yet ended.
        store(trip(now - 300, 20000, 0), true);
        Booking unsynced = store(trip(now - 200, 25000, 0), false);
        store(trip(now - 100, 0, 0), false);

        List<Booking> notSynced = bookings().getBookingsNotSyncYet().toBlocking().first();

        assertEquals(1, notSynced.size());
        assertEquals(unsynced.getId(), notSynced.get(0).getId());
    }

    @Test
    public void aPhoneInALocaleWithItsOwnDigitsMarksAndFindsItsTrips() {
        cacheShift(1);
        Locale given = Locale.getDefault();
        // Switches the JVM default locale to Arabic; finally restores the one found, so later
        // tests in the same JVM run under their usual locale.
        Locale.setDefault(new Locale("ar"));
        try {
            Booking row = store(trip(now, 30000, 0), false);
            bookings().markSyncedBooking(row);

            // Marking and the synced query must still agree on the row's ID while the default
            // locale formats numbers its own way.
            assertEquals(row.getId(), bookings().getBookingsHaveSynced().toBlocking().first().get(0).getId());
        } finally {
            Locale.setDefault(given);
        }
    }

    @Test
    public void twoCopiesOfOneOrderAreOneBookingInASet() {
        // Two separate instances sharing only order ID 5001; the set keeping one shows Booking
        // equality and hash code go by the order ID.
        Booking first = new Booking();
        first.setOrderID(5001);
        Booking copy = new Booking();
        copy.setOrderID(5001);

        assertEquals(1, new HashSet<>(Arrays.asList(first, copy)).size());
    }

    @Test
    public void totalEarningAddsFareAndExtraOfTheCurrentShiftOnly() {
        Shift shift = cacheShift(1);
        // With no trips stored the sum is 0.
        assertEquals(0, bookings().getTotalEarning());
        // The 90000 trip is stored while the cache holds shift SHIFT_ID - 1, so it falls outside
        // the current shift's total.
        shift.setId(SHIFT_ID - 1);
        component().getShiftMemoryCache().set(shift);
        store(trip(now - 7200, 90000, 0), true);
        shift.setId(SHIFT_ID);
        component().getShiftMemoryCache().set(shift);
        // Synced or not, both trips under SHIFT_ID count, fare plus extra: 50000 + 5000 + 30000 =
        // 85000.
        store(trip(now - 300, 50000, 5000), true);
        store(trip(now - 100, 30000, 0), false);

        assertEquals(85000, bookings().getTotalEarning());
    }

    @Test
    public void pickupCoordinatesSouthOfTheEquatorMakeAnAppTrip() {
        cacheShift(1);
        // A meter trip ID makes a trip "matched"; a pickup of 0, 0 makes it "meter".
        Booking matched = trip(now - 200, 20000, 0);
        matched.setMeterTripID(7);
        Booking meter = trip(now - 100, 20000, 0);
        meter.setPickupLat(0);
        meter.setPickupLng(0);

        // A plain trip() keeps the pickup the test name places south of the equator and is
        // labelled "app".
        assertEquals("app", store(trip(now - 300, 20000, 0), false).getDataState());
        assertEquals("matched", store(matched, false).getDataState());
        assertEquals("meter", store(meter, false).getDataState());
    }
}
