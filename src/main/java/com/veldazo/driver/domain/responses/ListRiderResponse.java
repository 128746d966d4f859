/*
 * Server reply holding a list of Rider objects; it is the result type of the nearby-rider lookup
 * in BookingAPIs.
 */
package com.veldazo.driver.domain.responses;

import com.veldazo.driver.models.entities.Rider;
import com.google.gson.annotations.Expose;

import java.util.List;

public class ListRiderResponse extends BaseResponse implements IDataResponse<List<Rider>> {
    @Expose
    private List<Rider> data;

    @Override
    public List<Rider> getData() {
        return data;
    }
}
