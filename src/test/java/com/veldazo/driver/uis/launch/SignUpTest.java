/*
 * Walks a new driver, one added with no password, through sign-up: the phone check, the PIN the
 * gateway puts in its outbox, the PIN screen, password creation, the success page, and Home after
 * a delay. The private helpers build on each other, and each waits for its fragment before the
 * next step. lastPin reads the newest PIN from the server's outbox, so a resend uses the fresh
 * code. One test calls DriverServices directly to check that its arguments reach the server. The
 * last test reaches the same PIN and password screens from forgot-password and goes to Home
 * without the success page.
 */
package com.veldazo.driver.uis.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.veldazo.driver.R;
import com.veldazo.driver.uis.Home.HomeActivity;
import com.veldazo.driver.uis.launch.createpassword.CreatePasswordFragment;
import com.veldazo.driver.uis.launch.pincode.ValidatePinCodeFragment;
import com.veldazo.driver.uis.launch.signin.SignInFragment;
import com.veldazo.driver.uis.launch.signup.SignUpFragment;
import com.veldazo.driver.uis.launch.signup.SignUpSuccessFragment;

import java.time.Duration;
import java.util.List;

import backend.DriverGatewayServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignUpTest extends LaunchTestBase {

    @Test
    public void signUpSendsAPinToTheDriversPhoneAndOpensThePinScreen() {
        reachPinScreen();

        DriverGatewayServer.Sms sms = server.outbox().get(0);
        assertEquals(NEW_DRIVER_NO, sms.driverNo);
        assertEquals(NEW_DRIVER_PHONE, sms.phone);
    }

    @Test
    public void aPhoneThatDoesNotMatchShowsTheServerMessageAndSendsNoPin() {
        server.addDriver(NEW_DRIVER_NO, "Budi Santoso", NEW_DRIVER_PHONE, ICCID, null);
        launchTo(SignUpFragment.class);
        type(R.id.et_driver_no, NEW_DRIVER_NO);
        type(R.id.et_phone_number, "089999999999");
        press(R.id.btn_sign_up);

        waitUntil(() -> "Phone number does not match this driver".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen() instanceof SignUpFragment);
        assertTrue(server.outbox().isEmpty());
    }

    @Test
    public void rightPinOpensCreatePassword() {
        reachPinScreen();
        // The Next button starts out disabled while the PIN field is empty.
        assertFalse(view(R.id.btn_next).isEnabled());

        enterPin(lastPin());

        waitForScreen(CreatePasswordFragment.class);
    }

    @Test
    public void wrongPinShowsTheServerMessageOnARedField() {
        reachPinScreen();

        // Appending a digit makes the typed code differ from the one sent.
        enterPin(lastPin() + "9");

        waitUntil(() -> "Invalid PIN code".equals(ShadowToast.getTextOfLatestToast()));
        EditText pin = view(R.id.et_pin_code);
        // The field's background becomes the error drawable, checked by the resource it was
        // created from.
        assertEquals(R.drawable.error_background_edit_text, shadowOf(pin.getBackground()).getCreatedFromResId());
        assertTrue(screen() instanceof ValidatePinCodeFragment);
    }

    @Test
    public void resendCodeSendsANewPin() {
        reachPinScreen();

        press(R.id.txt_resend_code);

        // The resent toast shows at once, but the second SMS arrives later. Once it does, lastPin
        // returns its code.
        assertEquals(activity.getString(R.string.pin_code_resent), ShadowToast.getTextOfLatestToast());
        waitUntil(() -> server.outbox().size() == 2);
        enterPin(lastPin());
        waitForScreen(CreatePasswordFragment.class);
    }

    @Test
    public void createPasswordNeedsTwoEqualPasswordsOfEightCharacters() {
        reachCreatePassword();

        // Seven characters are one too few, and eight that differ in the last one do not match.
        // Only two equal eight-character passwords enable the button.
        assertFalse(canCreate("abc1234", "abc1234"));
        assertFalse(canCreate("abc12345", "abc12346"));
        assertTrue(canCreate("abc12345", "abc12345"));
    }

    @Test
    public void firstPasswordIsSavedAndCachesTheUserOnTheSuccessPage() {
        reachSuccessPage();

        assertEquals("baru12345", server.driver(NEW_DRIVER_NO).password);
        assertEquals(server.driver(NEW_DRIVER_NO).token, component().getUserMemoryCache().get().getToken());
    }

    @Test
    public void aPasswordSetThroughTheDriverServicesInTheirDeclaredOrderIsSaved() {
        reachPinScreen();

        // Blocks on the first emission, so the server has stored the password before the assertion
        // runs. The arguments go as driver number, PIN, then password.
        component().getDriverServices().createPassword(NEW_DRIVER_NO, lastPin(), "baru12345").toBlocking().first();

        assertEquals("baru12345", server.driver(NEW_DRIVER_NO).password);
    }

    @Test
    public void successPageOpensHomeAfterTheWait() {
        reachSuccessPage();
        // Nothing has started yet, because Home waits for WAITING_TIME.
        assertNull(shadowOf(app()).peekNextStartedActivity());

        // Moves the main looper's clock forward by exactly the wait, which runs the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SignUpSuccessFragment.WAITING_TIME));
        assertStarted(HomeActivity.class, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void passwordResetFromSignInGoesStraightHome() {
        server.addDriver(DRIVER_NO, "Dewi Lestari", "081200000100", ICCID, PASSWORD);
        launchTo(SignInFragment.class);
        submitForgotPassword("081200000100");
        waitForScreen(ValidatePinCodeFragment.class);
        enterPin(lastPin());
        waitForScreen(CreatePasswordFragment.class);

        createPassword("baru12345");

        assertStarted(HomeActivity.class, nextStartedActivity());
        assertEquals("baru12345", server.driver(DRIVER_NO).password);
        // The reset path opens Home from the create-password screen without passing through
        // SignUpSuccessFragment.
        assertTrue(screen() instanceof CreatePasswordFragment);
    }

    private void reachPinScreen() {
        server.addDriver(NEW_DRIVER_NO, "Budi Santoso", NEW_DRIVER_PHONE, ICCID, null);
        launchTo(SignUpFragment.class);
        type(R.id.et_driver_no, NEW_DRIVER_NO);
        type(R.id.et_phone_number, NEW_DRIVER_PHONE);
        press(R.id.btn_sign_up);
        waitForScreen(ValidatePinCodeFragment.class);
    }

    private void reachCreatePassword() {
        reachPinScreen();
        enterPin(lastPin());
        waitForScreen(CreatePasswordFragment.class);
    }

    private void reachSuccessPage() {
        reachCreatePassword();
        createPassword("baru12345");
        waitForScreen(SignUpSuccessFragment.class);
    }

    private String lastPin() {
        List<DriverGatewayServer.Sms> outbox = server.outbox();
        // The newest message, so after a resend the current code is used.
        return outbox.get(outbox.size() - 1).pinCode;
    }

    private void enterPin(String pin) {
        type(R.id.et_pin_code, pin);
        press(R.id.btn_next);
    }

    private boolean canCreate(String password, String confirmation) {
        type(R.id.et_password, password);
        type(R.id.et_confirm_password, confirmation);
        // The button's enabled state after typing is the screen's verdict on the pair.
        return view(R.id.btn_create_password).isEnabled();
    }

    private void createPassword(String password) {
        // Both fields get the same password first, since only a matching pair is expected to
        // enable the create button.
        canCreate(password, password);
        press(R.id.btn_create_password);
    }
}
