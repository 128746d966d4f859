/*
 * Checks the street-rider flow. With the driver shifted in and placed near two riders added on the
 * fake server, a new-rider push handled by the messaging service makes Home put a marker at each
 * rider. Tapping one rider's info window shows who marked it and how long ago. Navigate then draws
 * the route to that rider, removes the other rider's marker and stores the rider as the booking's
 * pickup.
 */
package com.veldazo.driver.uis.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.veldazo.driver.R;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.services.GCMNotification.GCMListenerService;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StreetRiderTest extends HomeTestBase {

    @Test
    public void newRiderPushMarksNearbyRidersAndNavigateRoutesToOne() {
        HomeActivity activity = startHome(Shift.Status.ShiftedIn);
        // The car is placed at the latitude TripTest describes as 500 m south of the pickup.
        fix(-6.2045, PICKUP_LNG);
        // The last argument is the minutes since the rider was marked, shown later as "5 mins
        // ago".
        server.addRider(PICKUP_LAT, PICKUP_LNG, "Budi", 5);
        server.addRider(-6.2100, 106.8200, "Sari", 1);

        // The push comes while the driver looks at the map.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), GCMListenerService.class)
                .putExtra("from", "1234567890").putExtra("msg", "A rider is waiting near you")
                .putExtra("action", "new_rider");
        // The service is created and sent the push intent directly, in place of a delivery by the
        // messaging system.
        Robolectric.buildService(GCMListenerService.class, push).create().startCommand(0, 1);

        waitUntil(() -> rider(PICKUP_LAT) != null && rider(-6.2100) != null);
        tapInfoWindowOf(rider(PICKUP_LAT));
        View prompt = activity.findViewById(R.id.pick_up_rider_prompt_view);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals("5 mins ago by Budi", ((TextView) prompt.findViewById(R.id.tv_marked_by)).getText().toString());

        prompt.findViewById(R.id.btn_navigate).performClick();
        waitUntil(() -> polyline(R.color.colorYellow) != null);
        List<LatLng> points = polyline(R.color.colorYellow).getPoints();
        // The route ends at the chosen rider's latitude.
        assertEquals(PICKUP_LAT, points.get(points.size() - 1).latitude, 1e-9);
        // The rider not chosen is taken off the map.
        assertNull(rider(-6.2100));
        assertEquals(PICKUP_LAT, component().getCurrentBookingSessionManager().getPickUpLocation().latitude, 1e-9);
    }

    /**
     * Exact latitude equality, so the lookup only finds a marker placed at precisely that value.
     */
    private Marker rider(double lat) {
        for (Marker marker : map().getMarkers()) {
            if (marker.getPosition().latitude == lat) return marker;
        }
        return null;
    }
}
