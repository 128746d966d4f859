/*
 * Builds one Retrofit stack in the constructor and creates five API interface proxies from it,
 * which the getters then hand out. Every request goes through the injected custom interceptor and
 * then a body-level logger. Bodies are converted with Gson, and calls are adapted to RxJava. All
 * five proxies share the same base URL, converter and OkHttp client.
 */
package com.veldazo.driver.domain;

import com.veldazo.driver.domain.services.booking.BookingAPIs;
import com.veldazo.driver.domain.services.driver.DriverAPIs;
import com.veldazo.driver.domain.services.google.MapAPIs;
import com.veldazo.driver.domain.services.location.LocationAPIs;
import com.veldazo.driver.domain.services.shift.ShiftAPIs;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitAPIService {

    private DriverAPIs driverAPIs;
    private MapAPIs mapAPIs;
    private ShiftAPIs shiftAPIs;
    private BookingAPIs bookingAPIs;
    private LocationAPIs locationAPIs;

    @Inject
    public RetrofitAPIService(CustomInterceptor customInterceptor) {

        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // BODY level logs headers plus the full request and response bodies of every call.
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);

        Gson GSON = new GsonBuilder()
                .disableHtmlEscaping()
                .create();

        // OkHttp runs application interceptors in the order they are added, so customInterceptor
        // acts first and the logger records the request as customInterceptor left it.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(customInterceptor)
                .addInterceptor(logger)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("driver.api.url", "https://driver-gw.example/v1/"))
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();

        // Each proxy is created once here, so every getter call returns the same instance.
        this.driverAPIs = retrofit.create(DriverAPIs.class);
        this.mapAPIs = retrofit.create(MapAPIs.class);
        this.shiftAPIs = retrofit.create(ShiftAPIs.class);
        this.bookingAPIs = retrofit.create(BookingAPIs.class);
        this.locationAPIs = retrofit.create(LocationAPIs.class);
    }

    public DriverAPIs getDriverAPIs() {
        return driverAPIs;
    }

    public MapAPIs getMapAPIs() {
        return mapAPIs;
    }

    public ShiftAPIs getShiftAPIs() {
        return shiftAPIs;
    }

    public BookingAPIs getBookingAPIs() {
        return bookingAPIs;
    }

    public LocationAPIs getLocationAPIs() {
        return locationAPIs;
    }

}
