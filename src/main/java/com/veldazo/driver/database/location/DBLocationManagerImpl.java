/*
 * Passes each call to LocationDAO, taking the current shift ID from ShiftMemoryCache for inserts.
 * Writes block the calling thread until the DAO's observable emits, while reads return the DAO
 * observable as it is.
 */
package com.veldazo.driver.database.location;

import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.models.entities.Location;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class DBLocationManagerImpl implements DBLocationManager {

    @Inject
    ShiftMemoryCache shiftMemoryCache;

    @Inject
    LocationDAO locationDAO;

    @Inject
    public DBLocationManagerImpl() {
    }

    @Override
    public Observable<List<Location>> getLocations() {
        return locationDAO.getAllLocations();
    }

    @Override
    public void insertLocation(Location location) {
        // A null location is ignored without notice. Otherwise first() blocks, and under RxJava 1
        // it throws if the insert observable completes without emitting.
        if(location != null){
            locationDAO.insert(location, shiftMemoryCache.getShiftID()).toBlocking().first();
        }
    }

    @Override
    public void deleteLocation(long id) {
        locationDAO.deleteById(id).toBlocking().first();
    }

    @Override
    public void deleteAllLocation() {
        locationDAO.deleteAllData().toBlocking().first();
    }
}
