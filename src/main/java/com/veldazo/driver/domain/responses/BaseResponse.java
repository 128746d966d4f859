package com.veldazo.driver.domain.responses;

import com.google.gson.annotations.Expose;

/**
 * Every response body may carry an "error" message; a body with one is a failure whatever its
 * HTTP code, since a 400 reaches the app as a 200.
 */
public class BaseResponse {

    @Expose
    String error;

    public String getError() {
        return error;
    }
}
