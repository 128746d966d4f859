/*
 * Carries a server reply whose payload is one BookingPolyline, exposed through getData next to the
 * inherited BaseResponse fields.
 */
package com.veldazo.driver.domain.responses;

import com.veldazo.driver.models.google.BookingPolyline;
import com.google.gson.annotations.Expose;

public class BookingPolylineResponse extends BaseResponse implements IDataResponse<BookingPolyline> {
    @Expose
    private BookingPolyline data;

    @Override
    public BookingPolyline getData() {
        return data;
    }
}
