// Stand-in for Google Play services' analytics Tracker: hits are sent nowhere.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    public Tracker() {
    }

    public void send(Map<String, String> hit) {
    }
}
