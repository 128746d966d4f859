/*
 * Records whether the app is in the background or the foreground, together with the time that
 * state was saved.
 */
package com.veldazo.driver.models.entities;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

public class AppState {

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int BACKGROUND = 0;
        int FOREGROUND = 1;
    }

    @State
    private int state;
    private long savedAt;

    public AppState(@State int state, long savedAt) {
        this.state = state;
        this.savedAt = savedAt;
    }

    /**
     * Sets savedAt to the current time from Calendar in epoch milliseconds, while the other
     * constructor takes the time as given.
     */
    public AppState(@State int state) {
        this.state = state;
        Calendar calendar = Calendar.getInstance();
        savedAt = calendar.getTimeInMillis();
    }

    @State
    public int getState() {
        return state;
    }

    public long getSavedAt() {
        return savedAt;
    }

}
