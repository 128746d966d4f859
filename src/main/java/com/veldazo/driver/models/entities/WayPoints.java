/*
 * Batches a list of Location points with one record_at value. The @Expose marks matter only when
 * Gson is built to exclude unannotated fields. The accessors for the time are named getRecord_at
 * and setRecordAt.
 */
package com.veldazo.driver.models.entities;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class WayPoints implements Serializable {

    @Expose
    private List<Location> waypoints;

    @Expose
    private long record_at;

    public List<Location> getWayPoints() {
        return waypoints;
    }

    public void setWayPoints(List<Location> waypoints) {
        this.waypoints = waypoints;
    }

    public long getRecord_at() {
        return record_at;
    }

    public void setRecordAt(long record_at) {
        this.record_at = record_at;
    }
}
