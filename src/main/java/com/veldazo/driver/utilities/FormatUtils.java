package com.veldazo.driver.utilities;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The type Format utils.
 */
public class FormatUtils {

    /**
     * Formats an amount of rupiah the Indonesian way, with dots between thousands and no
     * decimals: 85000 gives "Rp 85.000".
     *
     * @param value the amount
     * @return the money text
     */
    public static String formatCurrency(double value) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        return "Rp " + new DecimalFormat("#,##0", symbols).format(value);
    }

    /**
     * Formats kilometres with one decimal: 1.25 gives "1.3 km".
     *
     * @param km the distance in kilometres
     * @return the distance text
     */
    public static String formatKm(float km) {
        return String.format(Locale.US, "%.1f km", km);
    }

    /**
     * Formats a trip's hired kilometres with two decimals: 12.345 gives "12.35 km".
     *
     * @param km the distance in kilometres
     * @return the distance text
     */
    public static String formatKmDistance(float km) {
        return String.format(Locale.US, "%.2f km", km);
    }

    /**
     * Formats the distance a shift travelled, as formatKm does.
     *
     * @param km the distance in kilometres
     * @return the distance text
     */
    public static String travelDistanceKm(float km) {
        return formatKm(km);
    }

    /**
     * Formats a number of trips: 1 gives "1 Trip", 0 and 5 give "0 Trips" and "5 Trips".
     *
     * @param count the number of trips
     * @return the counter text
     */
    public static String totalTripCounter(int count) {
        return count + (count == 1 ? " Trip" : " Trips");
    }
}
