// Stand-in for Google Play services' analytics Tracker: hits are kept in memory and sent nowhere.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final List<Map<String, String>> sentHits = Collections.synchronizedList(new ArrayList<>());

    public Tracker() {
    }

    public void send(Map<String, String> hit) {
        sentHits.add(hit);
    }

    /**
     * Every hit sent so far, oldest first (for tests).
     */
    public List<Map<String, String>> getSentHits() {
        return sentHits;
    }
}
