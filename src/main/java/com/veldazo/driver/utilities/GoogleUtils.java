package com.veldazo.driver.utilities;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The type Google utils.
 */
public class GoogleUtils {

    /**
     * Decodes a path written in Google's encoded polyline format (five decimal places).
     *
     * @param encoded the encoded path
     * @return the points, or null for a null or empty path
     */
    public static List<LatLng> decodePolyline(String encoded) {
        if (TextUtils.isEmpty(encoded)) {
            return null;
        }
        List<LatLng> points = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encoded.length()) {
            int[] next = decodeValue(encoded, index);
            lat += next[0];
            next = decodeValue(encoded, next[1]);
            lng += next[0];
            index = next[1];
            points.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return points;
    }

    /**
     * Encodes a path in Google's encoded polyline format, the inverse of decodePolyline.
     *
     * @param points the points
     * @return the encoded path
     */
    public static String encodePolyline(List<LatLng> points) {
        StringBuilder encoded = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (LatLng point : points) {
            long lat = Math.round(point.latitude * 1E5);
            long lng = Math.round(point.longitude * 1E5);
            encodeValue(lat - lastLat, encoded);
            encodeValue(lng - lastLng, encoded);
            lastLat = lat;
            lastLng = lng;
        }
        return encoded.toString();
    }

    /**
     * Gets the distance along the earth's surface.
     *
     * @return the distance in metres
     */
    public static float calculateDistanceBetweenTwoLocation(double startLat, double startLng, double endLat, double endLng) {
        float[] results = new float[1];
        Location.distanceBetween(startLat, startLng, endLat, endLng, results);
        return results[0];
    }

    /**
     * Looks up the street address of a position with the platform geocoder when subscribed. It
     * emits the address lines joined by commas, or fails when no address is known or the lookup
     * cannot reach its service.
     *
     * @param context  the context
     * @param position the position
     * @return the address
     */
    public static Observable<String> getAddressFromLocationObservable(Context context, LatLng position) {
        return Observable.fromCallable(() -> {
            List<Address> addresses = new Geocoder(context).getFromLocation(position.latitude, position.longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                throw new IOException("No address found for " + position);
            }
            Address address = addresses.get(0);
            List<String> lines = new ArrayList<>();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                lines.add(address.getAddressLine(i));
            }
            return TextUtils.join(", ", lines);
        });
    }

    /**
     * Reads one value from index; returns it and the index after it.
     */
    private static int[] decodeValue(String encoded, int index) {
        int result = 0;
        int shift = 0;
        int b;
        do {
            b = encoded.charAt(index++) - 63;
            result |= (b & 0x1f) << shift;
            shift += 5;
        } while (b >= 0x20);
        int value = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
        return new int[]{value, index};
    }

    private static void encodeValue(long value, StringBuilder encoded) {
        value = value < 0 ? ~(value << 1) : value << 1;
        while (value >= 0x20) {
            encoded.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        encoded.append((char) (value + 63));
    }
}
