/*
 * Declares the two navigation exits a host screen offers once password creation succeeds.
 */
package com.veldazo.driver.uis.launch.callbacks;

public interface CreatePasswordCallbacks {

    void onGotoSuccessPage();

    void onGoToHomePage();

}
