/*
 * Server reply whose payload is a list of Booking objects; getData returns the deserialized list,
 * or null if the reply had no data.
 */
package com.veldazo.driver.domain.responses;

import com.veldazo.driver.models.entities.Booking;
import com.google.gson.annotations.Expose;

import java.util.List;

public class ListBookingResponse extends BaseResponse implements IDataResponse<List<Booking>> {
    @Expose
    List<Booking> data;

    @Override
    public List<Booking> getData() {
        return data;
    }
}
