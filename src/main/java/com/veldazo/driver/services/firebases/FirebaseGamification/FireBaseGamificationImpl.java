/*
 * Keeps an in-memory gamification record in step with the current driver's node in the realtime
 * database. initialize builds the reference from the cached user's driver id, and setupListeners
 * and removeListeners attach and detach one shared value listener on it. Each change is parsed,
 * stored in the gamification cache, copied as a bidding timeout into the shift cache, and
 * broadcast through the event bus.
 */
package com.veldazo.driver.services.firebases.FirebaseGamification;

import android.text.TextUtils;

import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.memories.GamificationMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.models.entities.Gamification;
import com.veldazo.driver.models.entities.User;
import com.veldazo.driver.services.firebases.EventBus.FireBaseEventBus;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import javax.inject.Inject;

public class FireBaseGamificationImpl implements FireBaseGamification {
    private static final String NAME = FireBaseGamificationImpl.class.getSimpleName();
    private static final String FIREBASE_GAMIFICATION = "gamification";
    /**
     * Stays null until initialize finds a cached user, and both listener methods do nothing while
     * it is null.
     */
    private Firebase         gamificationFireBase;
    /**
     * Set in the same step as the reference in initialize, so it is non-null whenever the listener
     * can fire.
     */
    private FireBaseEventBus fireBaseEventBus;

    @Inject
    UserMemoryCache         userMemoryCache;
    @Inject
    ShiftMemoryCache        shiftMemoryCache;
    @Inject
    GamificationMemoryCache gamificationMemoryCache;

    @Inject
    public FireBaseGamificationImpl() {

    }

    @Override
    public void initialize() {
        // Without a cached user nothing is built, so initialize has to run after the user is
        // cached for the listener methods to have any effect.
        User user = userMemoryCache.get();
        if (user != null) {
            this.fireBaseEventBus = FireBaseEventBus.newInstance();
            // The path is drivers/<driverId>/gamification under the host, so for driver id 42 the
            // reference ends in /drivers/42/gamification.
            this.gamificationFireBase = new Firebase(String.format("%s/drivers/%s/%s", "https://firebase-host.example", user.getDriverId(), FIREBASE_GAMIFICATION));
            // keepSynced asks the client to keep this node's data synced locally, not only while a
            // listener is attached.
            this.gamificationFireBase.keepSynced(true);
        }
    }

    @Override
    public void setupListeners() {
        if (gamificationFireBase != null) {
            Logger.d(NAME, "setupListeners");
            // Uses the same listener instance that removeListeners passes, which is how the detach
            // call finds it.
            gamificationFireBase.addValueEventListener(FireBaseValueEventListener);
        }
    }

    @Override
    public void removeListeners() {
        if (gamificationFireBase != null) {
            Logger.d(NAME, "removeListeners");
            gamificationFireBase.removeEventListener(FireBaseValueEventListener);
        }
    }

    /**
     * One listener object is shared by attach and detach; it forwards data changes and only logs
     * cancellations.
     */
    private ValueEventListener FireBaseValueEventListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // Any exception escaping the handler is printed here rather than thrown back into the
            // database client's callback.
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

    private void valueDataChange(DataSnapshot dataSnapshot) throws Exception {
        // A snapshot is processed only when it has a value and a non-empty key; a node with no
        // data gives a null value and is only logged.
        if (dataSnapshot != null && dataSnapshot.getValue() != null && !TextUtils.isEmpty(dataSnapshot.getKey())) {
            try {
                Gamification gamification = dataSnapshot.getValue(Gamification.class);
                if (gamification == null) {
                    Logger.e(NAME, "currentShift: parse data to null");
                } else {
                    //Save to cache
                    gamificationMemoryCache.set(gamification);
                    // The shift cache takes only the timeout field, so it is updated in the same
                    // step as the full record.
                    shiftMemoryCache.setTotalBiddingTimeOut(gamification.getCurrentBiddngTimeOut());
                    // Emitted after both caches are written, so subscribers that read the caches
                    // see the new values.
                    fireBaseEventBus.emitGamificationUpdated(gamification);
                    Logger.d(NAME, "ValueDataChange: " + gamification.toString());
                }
            } catch (Exception ex) {
                Logger.d(NAME, "ValueDataChange: " + ex.getMessage());
            }
        } else {
            Logger.e(NAME, "ValueDataChange: null input");
        }
    }




}
