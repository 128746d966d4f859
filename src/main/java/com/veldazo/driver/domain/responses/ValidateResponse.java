/*
 * Server reply carrying one Validate object as its payload; getData returns it without any checks.
 */
package com.veldazo.driver.domain.responses;

import com.veldazo.driver.models.entities.Validate;
import com.google.gson.annotations.Expose;

public class ValidateResponse extends BaseResponse implements IDataResponse<Validate> {
    @Expose
    Validate data;

    @Override
    public Validate getData() {
        return data;
    }
}
