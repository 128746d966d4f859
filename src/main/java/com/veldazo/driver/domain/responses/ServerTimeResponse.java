/*
 * Server reply whose single payload is a ServerTime object, read through getData, and null if the
 * reply omits data.
 */
package com.veldazo.driver.domain.responses;

import com.veldazo.driver.models.entities.ServerTime;
import com.google.gson.annotations.Expose;

public class ServerTimeResponse extends BaseResponse implements IDataResponse<ServerTime> {
    @Expose
    private ServerTime data;

    @Override
    public ServerTime getData() {
        return data;
    }
}
