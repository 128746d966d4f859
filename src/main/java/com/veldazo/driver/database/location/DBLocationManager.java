/*
 * Declares storage for Location records: an observable read of every row, plus insert and delete
 * calls.
 */
package com.veldazo.driver.database.location;

import com.veldazo.driver.models.entities.Location;

import java.util.List;

import rx.Observable;

public interface DBLocationManager {

    Observable<List<Location>> getLocations();
    void insertLocation(Location location);
    void deleteLocation(long id);
    void deleteAllLocation();
}
