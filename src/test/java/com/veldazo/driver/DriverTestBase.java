package com.veldazo.driver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.firebase.client.Firebase;
import com.veldazo.driver.applications.ApplicationComponent;
import com.veldazo.driver.database.location.DBLocationManager;
import com.veldazo.driver.models.entities.Booking;
import com.veldazo.driver.models.entities.User;
import com.veldazo.driver.services.firebases.EventBus.FireBaseEventBus;
import com.veldazo.driver.services.firebases.FireBaseService;
import com.veldazo.driver.services.location.LocationHistoryService;
import com.veldazo.driver.services.location.LocationTrackingService;
import com.veldazo.driver.services.location.EventBus.LocationTrackingEventBus;
import com.veldazo.driver.memories.GamificationMemoryCache;
import com.veldazo.driver.memories.ServerTimeMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.uis.Home.NavigationLeft.eventbus.NavigationLeftEventBusImpl;
import com.veldazo.driver.utilities.HexadecimalUtils;

import backend.DriverGatewayServer;
import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device and the world around the app for a test: a fresh back-end replacement on localhost
 * that the app's setting points at, an empty Firebase tree, the app's permissions granted and a
 * ready SIM whose serial (ICCID) the test chooses.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DriverTestBase {

    protected DriverGatewayServer server;

    @Before
    public void startWorld() throws Exception {
        server = DriverGatewayServer.start(0);
        System.setProperty("driver.api.url", server.baseUrl());
        Firebase.resetStandInTree();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.CALL_PHONE);
        insertSim(ICCID);
        // ButterKnife turns clicks back on through the main looper, which Robolectric clears
        // between tests; a test ending right after a click would leave every button dead.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * The app's static singletons outlive a test in Robolectric's class loader, so they are
     * dropped for the next test, as a new process would.
     */
    @After
    public void stopWorld() {
        server.stop();
        for (Class<?> singleton : new Class<?>[]{UserMemoryCache.class, ServerTimeMemoryCache.class,
                GamificationMemoryCache.class, NavigationLeftEventBusImpl.class}) {
            ReflectionHelpers.setStaticField(singleton, "instance", null);
        }
        ReflectionHelpers.setStaticField(FireBaseEventBus.class, "mInstance", null);
        ReflectionHelpers.setStaticField(LocationTrackingEventBus.class, "mInstance", null);
    }

    protected static final String DRIVER_NO = "DRV100";
    protected static final String PASSWORD = "rahasia123";
    protected static final String ICCID = "8962100000000000001";
    protected static final long SHIFT_ID = 1001;

    protected static ApplicationComponent component() {
        return DriverApplication.getInstance().getComponent();
    }

    /**
     * A driver with a car and a current shift in the given status on the server, signed in on
     * this phone through the app's own sign-in call, which caches the user.
     */
    protected User signInDriverWithShift(int shiftStatus) {
        server.addDriver(DRIVER_NO, "Dewi Lestari", "081200000100", ICCID, PASSWORD);
        server.addCar(DRIVER_NO, "TX-0100", "B 1100 TXI", "00:11:22:33:44:55", "JKT");
        server.addShift(DRIVER_NO, SHIFT_ID, shiftStatus);
        return component().getDriverServices().signIn(DRIVER_NO, PASSWORD).toBlocking().first().getData();
    }

    /**
     * Signs the driver in with a shift in the given status and runs the Firebase session and the
     * location tracking that the sign-in started.
     */
    protected void signInAndRunServices(int shiftStatus) {
        signInDriverWithShift(shiftStatus);
        runStarted(FireBaseService.class);
        runStarted(LocationTrackingService.class);
    }

    /**
     * Runs the app's latest start of the given service, as the system would.
     */
    protected static <T extends Service> T runStarted(Class<T> service) {
        Intent intent = null;
        for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (service.getName().equals(started.getComponent().getClassName())) {
                intent = started;
            }
        }
        assertNotNull(service.getSimpleName() + " was not started", intent);
        T running = Robolectric.buildService(service, intent).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return running;
    }

    protected void insertSim(String iccid) {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimSerialNumber(iccid);
    }

    /**
     * With Home open, its scan finds the car's meter (the MAC address on the server's car) and the
     * app connects to it.
     */
    protected static void connectMeter(Activity home) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        waitUntil(adapter::isDiscovering);
        home.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice("00:11:22:33:44:55")));
        waitUntil(() -> component().getBluetoothSerialManager().isBluetoothConnected());
    }

    /** The socket the app opened to the meter. */
    protected static BluetoothSocket socket() {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(
                component().getBluetoothSerialManager(), "bluetoothSerial"), "socket");
    }

    /**
     * The meter writes the frame (hex text, as the app reads it: "aa 01 ...") into the app's
     * socket; once the app has taken these bytes, the next ones arrive as a read of their own.
     */
    protected static void meterSends(String hex) throws IOException {
        String[] tokens = hex.trim().split(" ");
        byte[] bytes = new byte[tokens.length];
        for (int i = 0; i < tokens.length; i++) {
            bytes[i] = (byte) Integer.parseInt(tokens[i], 16);
        }
        shadowOf(socket()).getInputStreamFeeder().write(bytes);
        InputStream appSide = socket().getInputStream();
        waitUntil(() -> {
            try {
                return appSide.available() == 0;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** All the app has written to the meter since the last call, as hex text. */
    protected static String appWrote() throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        InputStream sink = shadowOf(socket()).getOutputStreamSink();
        byte[] bytes = new byte[sink.available()];
        sink.read(bytes);
        return HexadecimalUtils.convertHexByteToHexString(bytes);
    }

    /**
     * An ended street trip picked up in Jakarta (south of the equator, the app's own region) that
     * began at the given second and lasted ten minutes.
     */
    protected static Booking trip(long beginSecond, int fare, int extra) {
        Booking booking = new Booking();
        booking.setBeginTime(beginSecond * 1000);
        booking.setEndTime(beginSecond * 1000 + 600_000);
        booking.setPickupLat(-6.2);
        booking.setPickupLng(106.8);
        booking.setDropOffLat(-6.22);
        booking.setDropOffLng(106.8);
        booking.setPickupAddress("Jl. Sudirman " + beginSecond);
        booking.setDropOffAddress("Jl. Thamrin " + beginSecond);
        booking.setFare(fare);
        booking.setExtraFare(extra);
        booking.setHireKm(4.5f);
        return booking;
    }

    /**
     * Stores the trip in the current shift through the app's booking manager and returns the row
     * as the app reads it back.
     */
    protected static Booking store(Booking booking, boolean synced) {
        long id = component().getDBBookingManager().insertBooking(booking, synced);
        for (Booking row : component().getDBBookingManager().getAllBookings().toBlocking().first()) {
            if (row.getId() == id) {
                return row;
            }
        }
        throw new AssertionError("The trip was not stored");
    }

    /**
     * The app's location table, reached through the graph as a service reaches it.
     */
    protected static DBLocationManager locationTable() {
        LocationHistoryService holder = new LocationHistoryService();
        component().inject(holder);
        return ReflectionHelpers.getField(holder, "dbLocationManager");
    }

    /**
     * Runs the main looper until the condition holds, giving the app's background calls to the
     * server time to answer; fails after ten seconds.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("The condition did not come true in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
