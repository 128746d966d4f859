/*
 * Covers the sign-in screen for a registered driver whose SIM matches: a good sign-in, a wrong
 * password, the forgot-password dialog's checks and PIN request, and back. The @Before step adds
 * the driver to the gateway server and waits until the splash hands over to SignInFragment, so
 * every test starts on that screen. Results are read from the user and GCM token caches, the
 * started services, toasts and the server's PIN outbox.
 */
package com.veldazo.driver.uis.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.veldazo.driver.R;
import com.veldazo.driver.models.entities.User;
import com.veldazo.driver.services.GCMNotification.GCMRegistrationService;
import com.veldazo.driver.services.firebases.FireBaseService;
import com.veldazo.driver.services.location.LocationTrackingService;
import com.veldazo.driver.uis.Dialogs.DialogForgotPassword.DialogForgotPassword;
import com.veldazo.driver.uis.Home.HomeActivity;
import com.veldazo.driver.uis.launch.pincode.ValidatePinCodeFragment;
import com.veldazo.driver.uis.launch.signin.SignInFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends LaunchTestBase {

    @Before
    public void registeredDriverOnSignIn() {
        server.addDriver(DRIVER_NO, "Dewi Lestari", "081200000100", ICCID, PASSWORD);
        launchTo(SignInFragment.class);
    }

    @Test
    public void signInCachesTheUserSubscribesTheGcmTokenAndOpensHome() {
        // The GCM token the app fetched at start.
        runService(GCMRegistrationService.class);
        // Waits until the service has cached a token, so sign-in has one to subscribe. Clearing
        // the start record next leaves only the services that sign-in starts.
        waitUntil(() -> component().getGCMTokenMemoryCache().get() != null);
        takeStartedServices();

        // The driver number is sent trimmed and in capitals.
        type(R.id.et_driver_no, " drv100 ");
        type(R.id.et_password, PASSWORD);
        press(R.id.btn_sign_in);

        assertStarted(HomeActivity.class, nextStartedActivity());
        User user = component().getUserMemoryCache().get();
        // The cached user must hold the token the server issued at this sign-in, which shows it
        // came from that answer.
        assertEquals(server.driver(DRIVER_NO).token, user.getToken());
        List<String> services = takeStartedServices();
        assertTrue(services.contains(LocationTrackingService.class.getName()));
        assertTrue(services.contains(FireBaseService.class.getName()));
        // The subscription runs asynchronously after Home opens. The server keeps the device_token
        // it receives, and it must equal the cached GCM token.
        waitUntil(() -> component().getGCMTokenMemoryCache().get().equals(server.driver(DRIVER_NO).deviceToken));
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        type(R.id.et_driver_no, DRIVER_NO);
        type(R.id.et_password, "salah");
        press(R.id.btn_sign_in);

        // The toast shows the server's own error text, not an app string.
        waitUntil(() -> "Wrong driver number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(component().getUserMemoryCache().get());
        assertTrue(screen() instanceof SignInFragment);
    }

    @Test
    public void forgotPasswordFlagsAnEmptyDriverNumberThenAnEmptyPhone() {
        DialogForgotPassword dialog = openForgotPassword();

        press(dialog.findViewById(R.id.btn_positive));
        // With both fields empty, the error is expected on the driver number field.
        assertEquals(activity.getString(R.string.forgot_password_empty_driver_no), field(dialog, R.id.et_driver_no).getError());

        field(dialog, R.id.et_driver_no).setText(DRIVER_NO);
        press(dialog.findViewById(R.id.btn_positive));
        // Once the driver number is filled, the phone field is the one flagged.
        assertEquals(activity.getString(R.string.forgot_password_empty_phone_number), field(dialog, R.id.et_phone_number).getError());
        assertTrue(dialog.isShowing());
        // Neither press reached the server: no PIN was sent and the dialog stays open.
        assertTrue(server.outbox().isEmpty());
    }

    @Test
    public void forgotPasswordWithTheDriversPhoneSendsAPinAndOpensThePinScreen() {
        submitForgotPassword("081200000100");

        waitForScreen(ValidatePinCodeFragment.class);
        // The PIN goes to the phone typed, which here is the driver's own.
        assertEquals("081200000100", server.outbox().get(0).phone);
    }

    @Test
    public void forgotPasswordWithAnotherPhoneShowsTheServerMessage() {
        submitForgotPassword("089999999999");

        waitUntil(() -> "Phone number does not match this driver".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen() instanceof SignInFragment);
        assertTrue(server.outbox().isEmpty());
    }

    @Test
    public void backOnSignInClosesTheActivity() {
        // Back on the sign-in screen is expected to finish the whole activity.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
