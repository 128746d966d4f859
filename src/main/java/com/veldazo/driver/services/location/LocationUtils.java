/*
 * Splits a list into batches of at most batch items, returned as views of the input.
 */
package com.veldazo.driver.services.location;

import com.veldazo.driver.models.entities.Location;

import java.util.LinkedList;
import java.util.List;

public class LocationUtils {

    public static LinkedList<List<Location>> getSubLocations(List<Location> dbLocations, int batch) {
        LinkedList<List<Location>> dbLocationsHistory = new LinkedList<>();
        while (dbLocations != null && dbLocations.size() > 0) {
            if (dbLocations.size() < batch) {
                // push adds at the front, so batches come out last first: 5 items in batches of 2
                // give [[4],[2,3],[0,1]].
                dbLocationsHistory.push(dbLocations);
                dbLocations = null;
            } else {
                List<Location> sub = dbLocations.subList(0, batch);
                dbLocationsHistory.push(sub);
                dbLocations = dbLocations.subList(batch, dbLocations.size());
            }
        }
        return dbLocationsHistory;
    }

}
