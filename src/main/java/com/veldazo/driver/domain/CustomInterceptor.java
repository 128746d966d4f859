/*
 * Acts as an OkHttp interceptor that either answers every call with a stored mock body or sends
 * the real request and adjusts some status codes in the reply. When responseString is non-empty,
 * intercept returns a canned 200 JSON response and never calls the network. Otherwise it adds app
 * and device headers, plus token and driver id headers when the cached user has a token, then
 * calls chain.proceed. In the reply, 401 and 403 become a 403 with a fixed error body after
 * Firebase and location tracking are told to stop and a forbidden broadcast is sent. A 400 is
 * relabelled 200 with its body kept, and a 204 becomes 200 with an empty JSON object.
 */
package com.veldazo.driver.domain;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.veldazo.driver.DriverApplication;
import com.veldazo.driver.configs.BroadcastConstants;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.models.entities.User;
import com.veldazo.driver.services.firebases.EventBus.FireBaseEventBus;
import com.veldazo.driver.services.location.EventBus.LocationTrackingEventBus;
import com.veldazo.driver.utilities.ApplicationUtils;
import com.veldazo.driver.utilities.DeviceUtils;
import com.veldazo.driver.utilities.TelephonyUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Custom Interceptor to add user token for requests
 * and catch forbidden responses
 */
public class CustomInterceptor implements Interceptor {
    //All the headers key
    private static final String AUTHORIZATION_KEY = "Auth-Token";
    private static final String DRIVER_NO_KEY = "DriverNo";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String APP_VERSION = "App-Version";
    private static final String APP_PLATFORM = "Platform";
    private static final String DEVICE_UUID = "Device-UUID";
    private static final String DEVICE_NAME = "Device-Name";
    private static final String SIM_SERIAL_NUMBER = "ICCID";
    private static final String SIM_COUNTRY_CODE = "Sim-Country-Code";

    /**
     * Body given to 204 replies, so the rewritten 200 always carries an empty JSON object instead
     * of no content.
     */
    private static final String NO_CONTENT = "{}";
    /**
     * Fixed body that replaces whatever the server sent with any 401 or 403.
     */
    private static final String FORBIDDEN_CONTENT = "{\"error\":\"Forbidden\"}";

    /**
     * Used only for the local forbidden broadcast; request headers read the context from
     * DriverApplication.getInstance() instead.
     */
    private Context applicationContext;
    /**
     * Read once per real request, so a token saved to the cache applies from the next call on.
     */
    private UserMemoryCache userMemoryCache;

    //When set, every request is answered with this mocked body
    private String responseString;

    //region Constructor
    public CustomInterceptor(Context applicationContext, UserMemoryCache userMemoryCache) {
        this.applicationContext = applicationContext;
        this.userMemoryCache = userMemoryCache;
    }
    //endregion

    //region Public

    private Response mockResponse(Chain chain) {
        // The response is bound to the current request and never reaches the network; callers
        // check first that responseString is non-empty, so getBytes is not reached with null.
        return new Response.Builder()
                .code(200)
                .request(chain.request())
                .protocol(Protocol.HTTP_1_0)
                .body(ResponseBody.create(MediaType.parse("application/json"), responseString.getBytes()))
                .addHeader("content-type", "application/json")
                .build();
    }

    /**
     * Set response string
     *
     * @param responseString
     */
    public void setResponseString(String responseString) {
        // Any non-empty value makes every later intercept call return the mock; null or "" turns
        // real network calls back on.
        this.responseString = responseString;
    }

    //endregion

    //region Interface Override
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        // TextUtils.isEmpty is true for both null and "", so either one sends the request for
        // real.
        if (!TextUtils.isEmpty(responseString)) {
            response = mockResponse(chain);
        } else {
            Request request = chain.request();
            User currentDriver = userMemoryCache.get();

            //Add common headers, and authorization headers if the driver has a token
            Context context = DriverApplication.getInstance();

            // If the application instance is null, the request is sent exactly as the caller built
            // it, with no app, device or auth headers.
            if (context != null) {
                // OkHttp addHeader appends rather than replaces, so a header the request already
                // carries, such as Content-Type, ends up sent twice.
                Request.Builder builder = request.newBuilder()
                        //Add json content type
                        .addHeader(CONTENT_TYPE, "application/json")
                        //Add app version
                        .addHeader(APP_VERSION, ApplicationUtils.getAppVersionName(context))
                        //Add app platform
                        .addHeader(APP_PLATFORM, "android")
                        .addHeader(SIM_SERIAL_NUMBER, DeviceUtils.getSimSerialNumber(context))
                        //Add device UUID
                        .addHeader(DEVICE_UUID, DeviceUtils.getDeviceUUID(context))
                        //Add device name
                        .addHeader(DEVICE_NAME, DeviceUtils.getDeviceName())
                        //Add device sim country
                        .addHeader(SIM_COUNTRY_CODE, TelephonyUtils.getSimCountryCode());

                // The token and driver id headers go out together, and only when the token is
                // non-empty; the driver id itself is not checked.
                if (currentDriver != null && !TextUtils.isEmpty(currentDriver.getToken())) {
                    //Add token
                    builder.addHeader(AUTHORIZATION_KEY, currentDriver.getToken());

                    //Add Driver No
                    builder.addHeader(DRIVER_NO_KEY, currentDriver.getDriverId());
                }

                request = builder.build();
            }

            //Get response
            //Make the real request
            response = chain.proceed(request);
            // Codes other than 401, 403, 400 and 204 pass through unchanged.
            int responseCode = response.code();
            //If the response returns an Unauthorized or Forbidden code,
            //stop running services and broadcast forbidden
            if (responseCode == 401 ||
                    responseCode == 403) {
                // The stop and broadcast side effects run on every 401 or 403 reply, before the
                // rewritten response goes back to the caller.
                stopAnyServiceAndSendForbiddenBroadcast();

                // newBuilder keeps the original headers and request, so only the code and body
                // change; for example, a 401 reaches callers as 403 with the fixed error body.
                Response.Builder builder = response.newBuilder();
                builder.code(403);
                builder.body(ResponseBody.create(MediaType.parse("application/json"), FORBIDDEN_CONTENT));
                response = builder.build();
            } else if (responseCode == 400) {
                // Only the status changes, so a 400 reaches callers as 200 with the server's
                // original error body.
                Response.Builder builder = response.newBuilder();
                builder.code(200);
                response = builder.build();
            } else if (responseCode == 204) {
                // For example, a 204 reaches callers as 200 with body "{}" and the original
                // headers.
                Response.Builder builder = response.newBuilder();
                builder.code(200);
                builder.body(ResponseBody.create(MediaType.parse("application/json"), NO_CONTENT));
                response = builder.build();
            }
        }

        return response;
    }

    /**
     * Sends the Firebase release, then the location tracking teardown, then the forbidden
     * broadcast, all on the thread running the network call.
     */
    private void stopAnyServiceAndSendForbiddenBroadcast() {
        FireBaseEventBus fireBaseEventBus = FireBaseEventBus.newInstance();
        fireBaseEventBus.emitToReleaseFireBase();

        LocationTrackingEventBus trackingEventBus = LocationTrackingEventBus.newInstance();
        trackingEventBus.emitToDestroyLocationTracking();

        // Intent a broadcast forbidden
        Intent forbiddenIntent = new Intent(BroadcastConstants.FORBIDDEN_MESSAGE);
        // LocalBroadcastManager delivers only to receivers registered in this app's process for
        // the FORBIDDEN_MESSAGE action.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(forbiddenIntent);
    }
    //endregion
}
