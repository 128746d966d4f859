/*
 * Defines the driver operations as RxJava Observables that mirror the DriverAPIs endpoints, plus
 * forceSignOut, which returns nothing.
 */
package com.veldazo.driver.domain.services.driver;

import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.domain.responses.ServerTimeResponse;
import com.veldazo.driver.domain.responses.UserResponse;
import com.veldazo.driver.domain.responses.ValidateResponse;

import rx.Observable;

public interface DriverServices {

    Observable<UserResponse> signIn(String driverNo, String password); // Login Action

    Observable<UserResponse> checkSignIn(); // Check if already login

    Observable<UserResponse> getFirebaseToken(); // Get current Firebase token

    Observable<UserResponse> signOut(); // sign out

    /**
     * The argument order is driver id, then phone number, as the phone-verification endpoint
     * expects.
     */
    Observable<ValidateResponse> requestPinCode(String driverId, String phoneNumber);

    Observable<ValidateResponse> verifyPinCode(String driverId, String pinCode);

    /**
     * pinCode comes before password here, the reverse of DriverAPIs.createPassword, so an
     * implementation must not pass them through by position.
     */
    Observable<UserResponse> createPassword(String driverID, String pinCode, String password);

    Observable<NoContentResponse> resumeShift(double lat, double lng);

    Observable<NoContentResponse> pauseShift(double lat, double lng);

    Observable<ServerTimeResponse> getServerTime(); //Get Server time.

    Observable<NoContentResponse> refreshSIO();

    /**
     * No device token is passed in, unlike the endpoint's device_token field.
     */
    Observable<ValidateResponse> subscribeNotifications();

    /**
     * Unlike signOut, this returns no Observable, so callers have no result to observe.
     */
    void forceSignOut();
}
