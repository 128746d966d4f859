/*
 * Receives meter events, split into key presses and command responses.
 */
package com.veldazo.driver.managers.MeterDataManager;

import com.veldazo.driver.models.entities.Meter;

public interface MeterDataManager {

    void userPressedOnMeter(Meter meter);

    void meterResponseCommand(Meter meter);
}
