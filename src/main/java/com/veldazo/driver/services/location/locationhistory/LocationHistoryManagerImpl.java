/*
 * Uploads stored location records to the server in chunks and deletes each chunk from the local
 * database once the server accepts it. syncLocationHistory splits the input with
 * LocationUtils.getSubLocations, using a chunk size of 90. It keeps the chunks in the shared
 * dbLocationsHistory queue and then sends the first one. performSyncLocationHistory posts one
 * chunk as a WayPoints payload, and its success handler deletes those rows and takes the next
 * chunk from the same queue, so chunks go one at a time and in order. An error only logs and ends
 * the chain, which leaves the unsent chunks in the queue and their rows in the database.
 */
package com.veldazo.driver.services.location.locationhistory;

import com.veldazo.driver.database.location.DBLocationManager;
import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.domain.services.location.LocationServices;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.memories.ServerTimeMemoryCache;
import com.veldazo.driver.models.entities.Location;
import com.veldazo.driver.models.entities.WayPoints;
import com.veldazo.driver.services.location.LocationUtils;
import com.veldazo.driver.uis.BaseViews.BriefObserver;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class LocationHistoryManagerImpl implements LocationHistoryManager {

    @Inject
    DBLocationManager dbLocationManager;
    @Inject
    LocationServices locationServices;

    /**
     * Chunks still waiting to be sent. A new syncLocationHistory call replaces this queue, and the
     * success handler polls whichever queue is current at that moment.
     */
    LinkedList<List<Location>> dbLocationsHistory;

    private final String TAG = LocationHistoryManagerImpl.class.getSimpleName();
    private Subscription trackingLocationSub;

    private static final int LOCATION_HISTORY_SYNC_SIZE = 90;

    @Inject
    public LocationHistoryManagerImpl() {

    }

    @Override
    public void syncLocationHistory(List<Location> dbLocations) {
        // Null or empty input returns before the queue is touched, so the previous queue is left
        // as it is.
        if (dbLocations == null || dbLocations.size() <= 0) return;

        dbLocationsHistory = LocationUtils.getSubLocations(dbLocations, LOCATION_HISTORY_SYNC_SIZE);

        // pop takes the first chunk off the queue, so the success handler only ever sees the
        // chunks after it.
        performSyncLocationHistory(dbLocationsHistory.pop());
    }

    private void performSyncLocationHistory(final List<Location> locations) {
        // A null chunk is how the chain ends, because poll returns null once the queue is empty.
        if (locations == null || locations.size() <= 0) return;

        // enter location model
        for (Location location : locations) {
            if (location == null) {
                continue;
            }

            // Copies the coordinates into the list form carried in the upload, latitude first and
            // then longitude.
            location.setLocation(Arrays.asList(location.getLatitude(), location.getLongitude()));
        }

        WayPoints wayPoints = new WayPoints();
        wayPoints.setWayPoints(locations);
        // Stamps the batch with the time held in ServerTimeMemoryCache, not the device clock.
        wayPoints.setRecordAt(ServerTimeMemoryCache.getInstance().getServerTime());

        trackingLocationSub = locationServices.trackCarWaypoints(wayPoints)
                .subscribe(new BriefObserver<NoContentResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Releases the subscription and logs the error. No next chunk is
                        // requested, so syncing stops here.
                        unsubscribeTrackingLocation();
                        Logger.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(NoContentResponse response) {
                        unsubscribeTrackingLocation();

                        // Rows are deleted only after the server has answered, so a failed upload
                        // keeps them for a later sync.
                        removeLocationHistoryFromLocalDb(locations);

                        // sync all history; stops once no chunk is left
                        performSyncLocationHistory(dbLocationsHistory.poll());
                    }
                });
    }

    /**
     * Guards against a subscription that has not been assigned yet and against one that is already
     * released.
     */
    private void unsubscribeTrackingLocation() {
        if (trackingLocationSub != null && !trackingLocationSub.isUnsubscribed()) {
            trackingLocationSub.unsubscribe();
        }
    }

    private void removeLocationHistoryFromLocalDb(List<Location> locations) {
        if (locations == null || locations.size() <= 0) return;

        for (Location location : locations) {
            if (location == null) {
                continue;
            }

            // Deletes one row per location, matched by its id.
            dbLocationManager.deleteLocation(location.getId());
        }
    }
}
