/*
 * Reports a validated PIN code, with its user, back to the hosting screen.
 */
package com.veldazo.driver.uis.launch.callbacks;

import com.veldazo.driver.models.entities.User;

public interface ValidatePinCodeCallbacks {

    void onValidatePinCodeSuccess(User user, String pinCode);

}
