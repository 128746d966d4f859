package com.veldazo.driver.services.firebases.FirebaseCurrentShift;

import android.content.Context;
import android.text.TextUtils;

import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.managers.TripManager.TripManager;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.TwoStepBookingMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.models.entities.Shift;
import com.veldazo.driver.models.entities.User;
import com.veldazo.driver.services.firebases.EventBus.FireBaseEventBus;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import javax.inject.Inject;

/**
 * Mirrors the signed-in driver's current shift node into ShiftMemoryCache and CarMemoryCache and
 * emits each update on the event bus.
 */
public class FireBaseCurrentShiftManagerImpl implements FireBaseCurrentShiftManager {
    private static final String NAME = FireBaseCurrentShiftManagerImpl.class.getSimpleName();
    private static final String FIREBASE_CURRENT_SHIFT = "current_shift";

    // The component injects all eight fields; the listener itself reads only the user, shift and
    // car caches.
    @Inject
    Context applicationContext;
    @Inject
    CarMemoryCache carMemoryCache;
    @Inject
    CurrentBookingMemoryCache currentBookingMemoryCache;
    @Inject
    UserMemoryCache userMemoryCache;
    @Inject
    ShiftMemoryCache shiftMemoryCache;
    @Inject
    DBBookingManager dbBookingManager;
    @Inject
    TwoStepBookingMemoryCache twoStepBookingMemoryCache;
    @Inject
    TripManager tripManager;

    private Firebase currentShiftFireBase;
    private FireBaseEventBus fireBaseEventBus;

    @Inject
    public FireBaseCurrentShiftManagerImpl() {
    }

    @Override
    public void initialize() {
        // With no cached user nothing is created, so setupListeners and removeListeners stay
        // no-ops.
        User user = userMemoryCache.get();
        if (user != null) {
            this.fireBaseEventBus = FireBaseEventBus.newInstance();
            // Path is host/drivers/<driverId>/current_shift.
            this.currentShiftFireBase = new Firebase(String.format("%s/drivers/%s/%s", "https://firebase-host.example", user.getDriverId(), FIREBASE_CURRENT_SHIFT));
            this.currentShiftFireBase.keepSynced(true);
        }
    }

    @Override
    public void setupListeners() {
        if (currentShiftFireBase != null) {
            Logger.d(NAME, "setupListeners");
            currentShiftFireBase.addValueEventListener(FireBaseValueEventListener);
        }
    }

    @Override
    public void removeListeners() {
        if (currentShiftFireBase != null) {
            Logger.d(NAME, "removeListeners");
            currentShiftFireBase.removeEventListener(FireBaseValueEventListener);
        }
    }

    private ValueEventListener FireBaseValueEventListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            try {
                valueDataChange(dataSnapshot);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCancelled(FirebaseError firebaseError) {
            if (firebaseError != null && !TextUtils.isEmpty(firebaseError.getMessage())) {
                Logger.d(NAME, firebaseError.getMessage());
            } else {
                Logger.e(NAME, "FirebaseError null input");
            }
        }
    };

    private void valueDataChange(DataSnapshot dataSnapshot) {
        // An empty node is logged and dropped; the cached shift is only cleared by the shift
        // summary or a sign-out.
        if (dataSnapshot == null || dataSnapshot.getValue() == null || TextUtils.isEmpty(dataSnapshot.getKey())) {
            Logger.e(NAME, "ValueDataChange: null input");
            return;
        }
        Shift shift = dataSnapshot.getValue(Shift.class);
        if (shift == null) {
            Logger.e(NAME, "currentShift: parse data to null");
            return;
        }
        Shift cachedShift = shiftMemoryCache.get();
        if (shift.equals(cachedShift)) {
            // The same shift again: the fields kept only on the device survive, and a shift the
            // driver already started (or paused) is not sent back to shifting in.
            shift.setSetTime(cachedShift.isSetTime());
            shift.setTotalBiddingTimeOut(cachedShift.getTotalBiddingTimeOut());
            if (shift.getStatus() == Shift.Status.ShiftingIn && cachedShift.getStatus() != Shift.Status.ShiftingIn) {
                shift.setStatus(cachedShift.getStatus());
            }
        }
        // The car is taken from the shift only when none or another one is cached, so the trip
        // status and meter connection state kept on the device are not overwritten.
        if (shift.getCar() != null && (carMemoryCache.get() == null || carMemoryCache.getCarID() != shift.getCar().getId())) {
            carMemoryCache.set(shift.getCar());
        }
        // The cache is written before the emit, so subscribers reading it see the new shift.
        shiftMemoryCache.set(shift);
        fireBaseEventBus.emitShiftUpdatedEvent(shift);
        Logger.d(NAME, "ValueDataChange: " + shift.getId() + ", status: " + shift.getStatus());
    }
}
