/*
 * Declares the routes the splash screen can ask its host to take, including the invalid SIM case.
 */
package com.veldazo.driver.uis.launch.callbacks;

public interface SplashCallbacks {

    void navigateToSignUpScreen();

    void navigateToSignInScreen();

    void onSimNotValid();
}
