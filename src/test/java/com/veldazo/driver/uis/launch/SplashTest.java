/*
 * Exercises the splash step of LaunchActivity: the wait for permissions, routing a registered SIM
 * to sign-in or sign-up, and the dialogs that close the app. Those dialogs show when the SIM is
 * missing, has no serial, or is unknown to the server. Telephony state is set through
 * Robolectric's TelephonyManager shadow before launch. errorDialog checks the latest dialog's
 * message. closeAppFrom presses its positive button and expects the activity to finish. One test
 * calls TelephonyUtils.getPhoneNumber directly.
 */
package com.veldazo.driver.uis.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.veldazo.driver.R;
import com.veldazo.driver.uis.launch.signin.SignInFragment;
import com.veldazo.driver.uis.launch.signup.SignUpFragment;
import com.veldazo.driver.utilities.TelephonyUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SplashTest extends LaunchTestBase {

    @Test
    public void onAFirstRunTheSplashWaitsForThePermissionsThenARegisteredSimOpensSignIn() {
        server.addDriver(DRIVER_NO, "Dewi Lestari", "081200000100", ICCID, PASSWORD);
        // Denying READ_PHONE_STATE makes launch ask first, and no dialog shows before the answer.
        shadowOf(app()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        launch();
        assertNull(ShadowDialog.getLatestDialog());

        answerPermissions(true);

        waitForScreen(SignInFragment.class);
    }

    @Test
    public void firstSignInOpensSignUp() {
        // A null password marks the driver's first sign-in, which the server reports as
        // first_sign_in, so the splash opens sign-up.
        server.addDriver(NEW_DRIVER_NO, "Budi Santoso", NEW_DRIVER_PHONE, ICCID, null);

        launchTo(SignUpFragment.class);
    }

    @Test
    public void simNotReadyShowsADialogThatClosesTheAppOverTheVersionLabel() {
        TelephonyManager telephony = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        // Even with no SIM, the version label is set on the splash under the dialog.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        launch();
        assertEquals("Version 1.0", this.<TextView>view(R.id.tv_version).getText().toString());

        closeAppFrom(errorDialog(R.string.sim_is_not_available));
    }

    @Test
    public void theSimsLineNumberTakesTheCountrysDialingCodeWithOrWithoutATrunkZero() {
        TelephonyManager telephony = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso("id");
        shadowOf(telephony).setLine1Number("081200000100");
        // With country ISO id, 081200000100 loses its trunk 0 and gains the 62 prefix: 62 followed
        // by 81200000100.
        assertEquals("6281200000100", TelephonyUtils.getPhoneNumber(app()));

        shadowOf(telephony).setLine1Number("81200000100");
        // Without the leading 0, the same number results.
        assertEquals("6281200000100", TelephonyUtils.getPhoneNumber(app()));
    }

    @Test
    public void emptySimSerialShowsADialogThatClosesTheApp() {
        insertSim("");
        launch();

        closeAppFrom(errorDialog(R.string.sim_serial_not_valid));
    }

    @Test
    public void unregisteredSimShowsTheServerErrorInADialogThatClosesTheApp() {
        // No driver is added, so the server finds no match for the SIM's ICCID and its error text
        // is shown.
        launch();
        // Both the dialog and its message view are awaited, since the server's answer arrives
        // asynchronously.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertEquals("This SIM card is not registered to a driver",
                ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        closeAppFrom(dialog);
    }

    private Dialog errorDialog(int message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(message),
                ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        return dialog;
    }

    private void closeAppFrom(Dialog dialog) {
        press(dialog.findViewById(R.id.btn_positive));
        assertTrue(activity.isFinishing());
    }
}
