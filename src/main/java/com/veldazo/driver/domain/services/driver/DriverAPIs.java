/*
 * Declares the Retrofit endpoints for driver sign-in, password and phone checks, shifts, server
 * time and notification subscription. Each method returns a Call that has not run yet, so the
 * caller must execute or enqueue it. Methods marked FormUrlEncoded send their Field values as a
 * form body. The paths have no leading slash, so they resolve against the client's base URL.
 */
package com.veldazo.driver.domain.services.driver;

import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.domain.responses.ServerTimeResponse;
import com.veldazo.driver.domain.responses.UserResponse;
import com.veldazo.driver.domain.responses.ValidateResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface DriverAPIs {

    /**
     * driver_no and password go in the form body, not in the URL.
     */
    @FormUrlEncoded
    @POST("drivers/sign_in")
    Call<UserResponse> signIn(@Field("driver_no") String driverNo, @Field("password") String password);

    @POST("drivers/check_sign_in")
    Call<UserResponse> checkSignIn();

    @POST("drivers/sign_out")
    Call<UserResponse> signOut();

    @GET("drivers/get_firebase_token")
    Call<UserResponse> getFireBaseToken();

    /**
     * The field names differ from the parameter names: phoneNo is sent as phone.
     */
    @FormUrlEncoded
    @POST("drivers/verify_phone")
    Call<ValidateResponse> validatePhoneToSendPinCode(
            @Field("driver_no") String driverNo,
            @Field("phone") String phoneNo);

    @FormUrlEncoded
    @POST("drivers/verify_pin_code")
    Call<ValidateResponse> validatePinCode(@Field("driver_no") String driverNo, @Field("pin_code") String pinCode);

    /**
     * The fields are matched by name, not position, so the request carries driver_no, password and
     * pin_code whatever order a caller thinks of them in.
     */
    @FormUrlEncoded
    @POST("drivers/update_password")
    Call<UserResponse> createPassword(
            @Field("driver_no") String driverNo,
            @Field("password") String password,
            @Field("pin_code") String pinCode);

    /**
     * Coordinates are sent as their Java string form, so a lat of 1.5 goes out as lat=1.5.
     */
    @FormUrlEncoded
    @POST("drivers/resume_shift") // resume shift
    Call<NoContentResponse> resumeShift(@Field("lat") double lat, @Field("lng") double lng);

    @FormUrlEncoded
    @POST("drivers/mark_away") // pause shift
    Call<NoContentResponse> pauseShift(@Field("lat") double lat, @Field("lng") double lng);

    /**
     * This is the only path outside the drivers/ prefix.
     */
    @GET("current_time")
    Call<ServerTimeResponse> getServerTime();

    @GET("drivers/fetch_current_shift")
    Call<NoContentResponse> refreshSIO();

    @FormUrlEncoded
    @POST("drivers/subscribe")
    Call<ValidateResponse> subscribeNotification(@Field("device_token") String device_token);
}
