/*
 * Single-method callback; implementers receive onFinishWaiting with no arguments.
 */
package com.veldazo.driver.uis.launch.signup;

public interface SignUpSuccessfulListener {

    void onFinishWaiting();
}
