/*
 * Declares what the sign-in flow tells its host: a PIN was requested, or sign-in succeeded.
 */
package com.veldazo.driver.uis.launch.callbacks;

import com.veldazo.driver.models.entities.User;

public interface SignInCallbacks {


    void onRequestPinSuccess(User tempUser);

    void onSignInSuccessful();

}
