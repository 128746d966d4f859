/*
 * Interface for uploading stored location records and clearing them locally.
 */
package com.veldazo.driver.services.location.locationhistory;

import com.veldazo.driver.models.entities.Location;

import java.util.List;

public interface LocationHistoryManager {
    void syncLocationHistory(List<Location> dbLocations);
}
