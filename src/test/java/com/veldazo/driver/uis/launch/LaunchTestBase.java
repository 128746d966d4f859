package com.veldazo.driver.uis.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veldazo.driver.DriverTestBase;
import com.veldazo.driver.R;
import com.veldazo.driver.uis.Dialogs.DialogForgotPassword.DialogForgotPassword;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launch flow as a driver meets it: LaunchActivity started by the launcher, its current screen,
 * typing into and pressing that screen's views, and what the app started next.
 */
public abstract class LaunchTestBase extends DriverTestBase {

    protected static final String NEW_DRIVER_NO = "DRV200";
    protected static final String NEW_DRIVER_PHONE = "081200000200";

    protected LaunchActivity activity;

    protected LaunchActivity launch() {
        activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        return activity;
    }

    /** Launches and waits until the splash has handed over to the given screen. */
    protected void launchTo(Class<? extends Fragment> screen) {
        launch();
        waitForScreen(screen);
    }

    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    }

    protected void waitForScreen(Class<? extends Fragment> screen) {
        waitUntil(() -> screen.isInstance(screen()) && screen().getView() != null);
    }

    protected <V extends View> V view(int id) {
        return screen().getView().findViewById(id);
    }

    protected void type(int id, String text) {
        this.<TextView>view(id).setText(text);
    }

    /** Clicks, then lets the shared click debouncer re-arm. */
    protected static void press(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void press(int id) {
        press(view(id));
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The driver answers the app's permission request: all granted, or denied. */
    protected void answerPermissions(boolean granted) {
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            shadowOf(app()).grantPermissions(asked.requestedPermissions);
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity the app starts and takes it. */
    protected static Intent nextStartedActivity() {
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    protected static void assertStarted(Class<?> activityClass, Intent intent) {
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
    }

    /** The services started so far, by class name, taken off the record. */
    protected static List<String> takeStartedServices() {
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        return started;
    }

    /** Runs an intent service the app started, as the system would. */
    protected static void runService(Class<? extends IntentService> service) {
        Intent intent = new Intent(app(), service);
        Robolectric.buildService(service, intent).create().get().onStartCommand(intent, 0, 1);
    }

    protected DialogForgotPassword openForgotPassword() {
        press(R.id.tv_forgot_password);
        return (DialogForgotPassword) ShadowDialog.getLatestDialog();
    }

    protected void submitForgotPassword(String phone) {
        DialogForgotPassword dialog = openForgotPassword();
        field(dialog, R.id.et_driver_no).setText(DRIVER_NO);
        field(dialog, R.id.et_phone_number).setText(phone);
        press(dialog.findViewById(R.id.btn_positive));
    }

    protected static EditText field(DialogForgotPassword dialog, int id) {
        return dialog.findViewById(id);
    }
}
