package com.veldazo.driver.uis.Home.NavigationLeft.Listener;

/**
 * Provides support for handling the left drawer menu events.
 */
public interface DrawerLeftListener {

    /**
     * One callback per drawer action or shift-mode change.
     */
    void onHomeSelected();

    void onAdvancedBookingSelected();

    void onShiftInMode();

    void onPauseShiftMode();

    void onShowSIOInfo();

}
