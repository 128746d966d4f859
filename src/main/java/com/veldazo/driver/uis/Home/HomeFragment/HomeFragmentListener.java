/*
 * Lets the home fragment report a resume-shift click and car status changes.
 */
package com.veldazo.driver.uis.Home.HomeFragment;

import com.veldazo.driver.models.entities.Car;

public interface HomeFragmentListener {
    void onBtnResumeShiftClicked();
    void onCarStatusChanged(@Car.Status int carStatus);
}
