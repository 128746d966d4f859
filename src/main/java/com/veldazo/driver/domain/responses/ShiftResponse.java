/*
 * Server reply carrying one Shift as its payload; getData returns it as deserialized.
 */
package com.veldazo.driver.domain.responses;

import com.veldazo.driver.models.entities.Shift;
import com.google.gson.annotations.Expose;

public class ShiftResponse extends BaseResponse implements IDataResponse<Shift> {
    @Expose
    Shift data;

    @Override
    public Shift getData() {
        return data;
    }
}
