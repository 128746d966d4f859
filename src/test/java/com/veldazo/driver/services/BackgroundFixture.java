package com.veldazo.driver.services;



import com.firebase.client.Firebase;
import com.veldazo.driver.DriverTestBase;
import com.veldazo.driver.models.entities.Location;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.services.firebases.EventBus.FireBaseEventBus;
import com.veldazo.driver.services.firebases.FireBaseService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A signed-in driver whose background services run the way the host runs what the app starts,
 * Firebase nodes written as its server would, and the locations it keeps.
 */
public abstract class BackgroundFixture extends DriverTestBase {

    protected static final String DRIVER_NODE = "https://firebase-host.example/drivers/" + DRIVER_NO;

    /**
     * Signs the driver in with shift 1001 shifted in; the server publishes the shift in Firebase and
     * the Firebase session the sign-in started mirrors it into the app.
     */
    protected FireBaseService signInOnShift() {
        signInDriverWithShift(Shift.Status.ShiftedIn);
        component().getDriverServices().refreshSIO().toBlocking().first();
        List<Shift> announced = new CopyOnWriteArrayList<>();
        FireBaseEventBus.newInstance().onShiftUpdated().subscribe(announced::add);
        FireBaseService session = runStarted(FireBaseService.class);
        // Announcing the shift is the last step of mirroring it.
        waitUntil(() -> !announced.isEmpty());
        return session;
    }

    /**
     * Writes under the driver's Firebase node, as the Firebase server would.
     */
    protected static void firebase(String path, Object value) {
        new Firebase(DRIVER_NODE).child(path).setValue(value);
    }

    protected static List<Location> storedLocations() {
        return locationTable().getLocations().toBlocking().first();
    }
}
