/*
 * Follows where LaunchActivity sends the driver from cached state, and how the app ends a session
 * or a version it will not keep. Each test prepares caches, permissions or server state through
 * the inherited helpers, then launches. It then checks the next started activity, the started
 * services, toasts, dialogs and whether the activity finishes. Started services are taken off
 * Robolectric's record, so each later read sees only new ones. The version test sets the Firebase
 * node and runs the version service by hand. The sign-out test forces a 401 by clearing the
 * driver's token on the gateway server before the GCM service runs.
 */
package com.veldazo.driver.uis.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.firebase.client.Firebase;
import com.veldazo.driver.R;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.services.GCMNotification.GCMRegistrationService;
import com.veldazo.driver.services.firebases.EventBus.FireBaseEventBus;
import com.veldazo.driver.services.firebases.FireBaseService;
import com.veldazo.driver.services.firebases.FirebaseVersion.FireBaseVersionService;
import com.veldazo.driver.services.location.EventBus.LocationTrackingEventBus;
import com.veldazo.driver.services.location.LocationTrackingService;
import com.veldazo.driver.uis.Home.HomeActivity;
import com.veldazo.driver.uis.ShiftSummary.ShiftSummaryActivity;
import com.veldazo.driver.uis.launch.signin.SignInFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LaunchRouteTest extends LaunchTestBase {

    @Test
    public void cachedUserStartsTrackingAndFirebaseAndOpensHome() {
        signInDriverWithShift(1);
        // Clears the services started while signing in, so the later list holds only what launch
        // starts.
        takeStartedServices();

        launch();

        assertStarted(HomeActivity.class, nextStartedActivity());
        // The order is part of the check: tracking first, then Firebase, and nothing else.
        assertEquals(Arrays.asList(LocationTrackingService.class.getName(), FireBaseService.class.getName()),
                takeStartedServices());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shiftBeingEndedOpensTheShiftSummary() {
        Shift shift = new Shift();
        // No driver is signed in here, yet a cached shift with status 3 is expected to route to
        // the summary.
        shift.setStatus(3);
        component().getShiftMemoryCache().set(shift);

        launch();

        assertStarted(ShiftSummaryActivity.class, nextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anyPermissionTheDriverDeniesFinishesWithoutGoingOn() {
        signInDriverWithShift(1);
        takeStartedServices();
        // Only CALL_PHONE is denied, so launch has to ask. answerPermissions(false) then denies
        // every permission in that request.
        shadowOf(app()).denyPermissions(Manifest.permission.CALL_PHONE);

        launch();
        // While the request is open, launch neither finishes nor routes.
        assertFalse(activity.isFinishing());

        answerPermissions(false);

        assertTrue(activity.isFinishing());
        // The only screen opened is the system's permission request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app()).getNextStartedActivity().getAction());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(takeStartedServices().isEmpty());
    }

    @Test
    public void newVersionOnFirebaseForcesAnUpdateUnlessTheInstalledOneIsWhitelisted() {
        // FireBaseVersionService is already in the start record before any launch. Robolectric
        // does not run it, so the test runs it below.
        assertTrue(takeStartedServices().contains(FireBaseVersionService.class.getName()));
        Firebase versionNode = new Firebase("https://firebase-host.example/driver_android_version");
        // 1.0 is the installed version, as the version label in SplashTest shows. With it
        // white-listed, version 2.0 on Firebase does not force an update.
        versionNode.setValue(version("1.0"));
        runService(FireBaseVersionService.class);
        // The service caches the version asynchronously; going on to sign-in before that would
        // race it.
        waitUntil(() -> component().getVersionMemoryCache().get() != null);
        server.addDriver(DRIVER_NO, "Dewi Lestari", "081200000100", ICCID, PASSWORD);
        launchTo(SignInFragment.class);
        assertNull(forceUpdateDialog());

        // Taking 1.0 off the white list on the live node brings up the dialog without a relaunch.
        versionNode.setValue(version("0.9"));
        waitUntil(() -> forceUpdateDialog() != null && forceUpdateDialog().isShowing());

        AlertDialog dialog = forceUpdateDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        press(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent download = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://downloads.example/driver-2.0.apk", download.getDataString());
        // The dialog cannot be cancelled and is still showing after the download opens, so the
        // driver cannot get past it.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void unauthorizedCallSignsTheDriverOutToLaunch() {
        signInDriverWithShift(1);
        Robolectric.buildActivity(HomeActivity.class).setup();
        List<String> stopped = new ArrayList<>();
        // Recording both release events keeps their order. Only the first two entries are
        // compared, so further events do not fail the test.
        FireBaseEventBus.newInstance().releaseFireBase().subscribe(nothing -> stopped.add("firebase"));
        LocationTrackingEventBus.newInstance().onDestroyLocationTracking().subscribe(nothing -> stopped.add("tracking"));
        // Drops HomeActivity's own starts, so the next started activity is the return to launch.
        shadowOf(app()).clearNextStartedActivities();

        // The server ends the session; the app's next call (the GCM subscription) answers 401.
        server.driver(DRIVER_NO).token = null;
        runService(GCMRegistrationService.class);

        assertStarted(LaunchActivity.class, nextStartedActivity());
        assertEquals(Arrays.asList("firebase", "tracking"), stopped.subList(0, 2));
        assertNull(component().getUserMemoryCache().get());
        assertEquals(app().getString(R.string.baseui_forbidden_message), ShadowToast.getTextOfLatestToast());
    }

    /** Version 2.0 on Firebase, with the given installed version white-listed. */
    private static Map<String, Object> version(String whiteListed) {
        Map<String, Object> version = new HashMap<>();
        version.put("version", "2.0");
        version.put("url", "https://downloads.example/driver-2.0.apk");
        // A one-element white list: only the given version is exempt from the forced update.
        version.put("white_list", Arrays.asList(whiteListed));
        return version;
    }

    private static AlertDialog forceUpdateDialog() {
        // Returns the first AlertDialog shown in this test, or null. Dialogs of other types are
        // passed over.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }
}
