/*
 * Feeds hex-text meter frames to MeterParser's two converters: a full 30-token hired frame through
 * convertFromSetCommand must yield each trip field, including a start date in the year before the
 * end date, and frames of another length, the empty string among them, must yield null.
 */
package com.veldazo.driver.managers.BluetoothManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.veldazo.driver.models.entities.Meter;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeterParserTest {

    /** A 30-token meter-press frame: link aa, function 02 (hired), then the documented fields. */
    static final String HIRED_FRAME = "aa 02 15 85 30 20 86 02 01 24 45 23 01 00 50 02 00 "
            + "50 00 00 01 00 50 07 00 03 34 12 00 5e";

    @Test
    public void setCommandFrameGivesTheTripAcrossTheYearEnd() {
        // The expected values are the frame's fields as the assertions state them: fare 25000,
        // extra fare 5000, tariff 1, trip ID 1234 and 12.345 km hired.
        Meter meter = MeterParser.convertFromSetCommand(HIRED_FRAME);

        assertEquals("02", meter.getFunctionCode());
        // The start day 30 is later than the end day 2, so the start falls in December 2023.
        assertEquals(millis(2023, Calendar.DECEMBER, 30, 5, 15), meter.getStartTime());
        assertEquals(millis(2024, Calendar.JANUARY, 2, 6, 20), meter.getEndTime());
        assertEquals(12.345f, meter.getHiredKm(), 0.0001f);
        assertEquals(25000, meter.getFare());
        assertEquals(5000, meter.getExtFare());
        assertEquals(1, meter.getTariffID());
        assertEquals(1234, meter.getTripID());
    }

    @Test
    public void framesOfAnotherLengthAreRejected() {
        // Dropping the first three characters removes the "aa " token and leaves 29 tokens; the
        // get-command converter rejects the same 30-token frame the set-command converter accepts,
        // so the two take different lengths.
        assertNull(MeterParser.convertFromSetCommand(HIRED_FRAME.substring(3)));
        assertNull(MeterParser.convertFromGetCommand(HIRED_FRAME));
        assertNull(MeterParser.convertFromSetCommand(""));
    }

    /**
     * Builds local-time epoch millis with seconds at 0; clear() first matters because set() leaves
     * the milliseconds of the current time in place, which would break the exact equality checks.
     */
    private static long millis(int year, int month, int day, int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month, day, hour, minute, 0);
        return cal.getTimeInMillis();
    }
}
