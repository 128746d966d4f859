/*
 * Static helpers that forward error text to Firebase Crash reporting through one private sender.
 * Each one returns early on a null exception or on a null or empty message, so nothing empty is
 * ever logged.
 */
package com.veldazo.driver.loggers;

import android.text.TextUtils;

import com.google.firebase.crash.FirebaseCrash;

public class Logger {

    /**
     * Every e overload ends here, and by this point the string is known to be non-empty.
     */
    private static void sendException(String exception) {

        FirebaseCrash.log(exception);
    }

    public static void i(String tag, String message) {

        if (TextUtils.isEmpty(message))
            return;

    }

    /**
     * Java picks this overload over the Throwable one when the argument's static type is
     * Exception. Only the message text is sent, not the stack trace, and an exception whose
     * message is null or empty is dropped.
     */
    public static void e(String tag, Exception e) {

        if (e == null || TextUtils.isEmpty(e.getMessage()))
            return;

        sendException(e.getMessage());
    }

    public static void e(String tag, Throwable e) {
        if (e == null || TextUtils.isEmpty(e.getMessage()))
            return;

        sendException(e.getMessage());
    }


    public static void e(String tag, String message) {

        if (TextUtils.isEmpty(message))
            return;

        sendException(message);
    }

    public static void d(String tag, String message) {

        if (TextUtils.isEmpty(message))
            return;

    }

    public static void v(String tag, String message) {

        if (TextUtils.isEmpty(message))
            return;

    }

}
