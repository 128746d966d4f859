/*
 * Server reply whose payload is one User, returned unchanged by getData.
 */
package com.veldazo.driver.domain.responses;

import com.veldazo.driver.models.entities.User;
import com.google.gson.annotations.Expose;

public class UserResponse extends BaseResponse implements IDataResponse<User> {
    @Expose
    User data;

    @Override
    public User getData() {
        return data;
    }
}
