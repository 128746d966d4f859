/*
 * Implements the driver's account and shift calls: each method wraps a DriverAPIs request in an
 * RxJava Observable and passes it to handleResponse, along with an optional hook that receives the
 * response data and an optional hook for the error case. These hooks keep the local memory caches
 * in step with the server: the signed-in user, shift status, Firebase token and server clock
 * offset. Signing in or creating a password stores the user and starts the location tracking and
 * Firebase services. Signing out clears the caches and emits bus events that tear those services
 * down again.
 */
package com.veldazo.driver.domain.services.driver;

import android.content.Intent;
import android.text.TextUtils;

import com.veldazo.driver.domain.responses.NoContentResponse;
import com.veldazo.driver.domain.responses.ServerTimeResponse;
import com.veldazo.driver.domain.responses.UserResponse;
import com.veldazo.driver.domain.responses.ValidateResponse;
import com.veldazo.driver.domain.services.BaseServices;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.GCMTokenMemoryCache;
import com.veldazo.driver.memories.ServerTimeMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.models.entities.User;
import com.veldazo.driver.services.firebases.EventBus.FireBaseEventBus;
import com.veldazo.driver.services.firebases.FireBaseService;
import com.veldazo.driver.services.location.EventBus.LocationTrackingEventBus;
import com.veldazo.driver.services.location.LocationTrackingService;

import javax.inject.Inject;

import rx.Observable;

public class DriverServicesImpl extends BaseServices implements DriverServices {

    @Inject UserMemoryCache userMemoryCache;
    @Inject GCMTokenMemoryCache gcmTokenMemoryCache;
    @Inject DriverAPIs driverAPIs;
    @Inject ShiftMemoryCache shiftMemoryCache;
    /**
     * Despite its name this holds the CarMemoryCache, and it is one of the caches wiped by
     * forceSignOut.
     */
    @Inject CarMemoryCache carSessionManager;
    @Inject CurrentBookingMemoryCache currentBookingMemoryCache;
    @Inject ServerTimeMemoryCache serverTimeMemoryCache;

    @Inject
    public DriverServicesImpl() {
    }

    @Override
    public Observable<UserResponse> checkSignIn() {
        // The API call sits inside the create lambda, so no request is made until something
        // subscribes, and each subscription issues its own request.
        return Observable.create(subscriber -> handleResponse(driverAPIs.checkSignIn(), null, null, subscriber));
    }

    @Override
    public Observable<NoContentResponse> refreshSIO() {
        return Observable.create(subscriber -> handleResponse(driverAPIs.refreshSIO(), null, null, subscriber));
    }

    @Override
    public Observable<UserResponse> signIn(final String driverNo, final String password) {
        return Observable.create(subscriber -> handleResponse(driverAPIs.signIn(driverNo, password), new InternalProcess<UserResponse>() {
            @Override
            public void processInternally(UserResponse data) {
                // The user is cached before the two background services are started, so the
                // session exists by the time they run.
                userMemoryCache.set(data.getData());
                mAppContext.startService(new Intent(mAppContext, LocationTrackingService.class));
                mAppContext.startService(new Intent(mAppContext, FireBaseService.class));
            }
        }, null, subscriber));
    }

    @Override
    public Observable<ValidateResponse> requestPinCode(String driverId, String phoneNumber) {
        return Observable.create(subscriber -> handleResponse(driverAPIs.validatePhoneToSendPinCode(driverId, phoneNumber), null, null, subscriber));
    }

    @Override
    public Observable<ValidateResponse> verifyPinCode(String driverId, String pinCode) {
        return Observable.create(subscriber -> handleResponse(driverAPIs.validatePinCode(driverId, pinCode), null, null, subscriber));
    }

    @Override
    public Observable<UserResponse> createPassword(String driverId, String pinCode, String password) {
        return Observable.create(subscriber -> handleResponse(driverAPIs.createPassword(driverId, password, pinCode),
                new InternalProcess<UserResponse>() {
                    @Override
                    public void processInternally(UserResponse data) {
                        // A response without user data leaves the cache empty and starts no
                        // services, unlike signIn, which stores whatever it gets.
                        if (data.getData() != null) {
                            userMemoryCache.set(data.getData());
                            mAppContext.startService(new Intent(mAppContext, LocationTrackingService.class));
                            mAppContext.startService(new Intent(mAppContext, FireBaseService.class));
                        }
                    }
                },
                null,
                subscriber
        ));
    }


    @Override
    public Observable<UserResponse> signOut() {
        return Observable.create(subscriber -> {
            // Both the success and the error hook call forceSignOut, so the local session is
            // cleared even when the server call fails.
            handleResponse(driverAPIs.signOut(), data -> forceSignOut(),
                    errorResponse -> forceSignOut(), subscriber);
        });
    }

    @Override
    public void forceSignOut() {
        // Clearing user, shift, car and current booking caches resets every piece of session state
        // that signIn and the shift calls fill in.
        userMemoryCache.clear();
        shiftMemoryCache.clear();
        carSessionManager.clear();
        currentBookingMemoryCache.clear();

        // Location tracking and Firebase are stopped through event buses rather than stopService,
        // mirroring the startService calls made at sign-in.
        FireBaseEventBus fireBaseEventBus = FireBaseEventBus.newInstance();
        fireBaseEventBus.emitToReleaseFireBase();

        LocationTrackingEventBus locationTrackingEventBus = LocationTrackingEventBus.newInstance();
        locationTrackingEventBus.emitToDestroyLocationTracking();
    }

    @Override
    public Observable<UserResponse> getFirebaseToken() {
        return Observable.create(subscriber -> handleResponse(driverAPIs.getFireBaseToken(), new InternalProcess<UserResponse>() {
            @Override
            public void processInternally(UserResponse data) {
                User user = data.getData();
                // An empty or missing token leaves the cached token as it was instead of
                // overwriting it.
                if (user != null && !TextUtils.isEmpty(user.getFirebaseToken()))
                    userMemoryCache.updateDriverFirebaseToken(data.getData().getFirebaseToken());
            }
        }, null, subscriber));
    }

    @Override
    public Observable<ValidateResponse> subscribeNotifications() {
        // The GCM token is read when the Observable is subscribed, not when subscribeNotifications
        // is called.
        return Observable.create(subscriber -> handleResponse(driverAPIs.subscribeNotification(gcmTokenMemoryCache.get()), null, null, subscriber));
    }

    @Override
    public Observable<NoContentResponse> pauseShift(double lat, double lng) {
        return Observable.create(subscriber -> {
            handleResponse(driverAPIs.pauseShift(lat, lng), data -> {
                // The cached shift status changes only after the server accepts the pause; on
                // failure it keeps its previous value.
                shiftMemoryCache.setStatusIsPaused();
            }, null, subscriber);
        });
    }

    @Override
    public Observable<NoContentResponse> resumeShift(double lat, double lng) {
        return Observable.create(subscriber -> {
            handleResponse(driverAPIs.resumeShift(lat, lng), data -> {
                // As with pauseShift, the status moves back to shifted-in only on a successful
                // response.
                shiftMemoryCache.setStatusIsShiftedIn();
            }, null, subscriber);
        });
    }

    @Override
    public Observable<ServerTimeResponse> getServerTime() {
        return Observable.create(subscriber -> {
            handleResponse(driverAPIs.getServerTime(), new InternalProcess<ServerTimeResponse>() {
                @Override
                public void processInternally(ServerTimeResponse data) {
                    // offset of the server clock from the local clock, 0 when the server gives no time
                    long serverTimeOffset = 0;
                    // For example, a server time of 1,000,500 ms against a local clock of
                    // 1,000,000 ms gives an offset of 500, so local time plus the stored value
                    // approximates server time.
                    if (data.getData() != null && data.getData().getCurrentTime() > 0)
                        serverTimeOffset = data.getData().getCurrentTime() - System.currentTimeMillis();

                    // The offset is stored even when it is 0, so a reply without a time replaces
                    // any earlier offset.
                    serverTimeMemoryCache.set(serverTimeOffset);
                }
            }, null, subscriber);
        });
    }
}
