// Stand-in for Firebase's FirebaseCrash: log lines go to Android's log instead of a crash report.
package com.google.firebase.crash;

import android.util.Log;

public final class FirebaseCrash {

    private FirebaseCrash() {
    }

    public static void log(String message) {
        Log.i("FirebaseCrash", message);
    }
}
