/*
 * Holds the gamification settings, mostly reached through a lazily created shared instance. The
 * constructor seeds ApplicationConfig's default gamification when nothing is stored, so the
 * getters normally see a value. Each getter still returns 0 when the value is null.
 */
package com.veldazo.driver.memories;

import com.veldazo.driver.configs.ApplicationConfig;
import com.veldazo.driver.models.entities.Gamification;

public class GamificationMemoryCache extends BaseMemoryCache<Gamification> {

    private static GamificationMemoryCache instance;
    private static final String PREF_KEY_GAMIFICATION = "key_gamification";

    private static final String TAG = GamificationMemoryCache.class.getSimpleName();

    /**
     * Synchronized so that concurrent first calls create only one shared instance; the constructor
     * stays public, so other instances can still be made.
     */
    public static synchronized GamificationMemoryCache getInstance() {
        if (instance == null) instance = new GamificationMemoryCache();
        return instance;
    }

    @Override
    protected String key() {
        return PREF_KEY_GAMIFICATION;
    }

    @Override
    protected Gamification defaultValue() {
        return null;
    }

    public GamificationMemoryCache() {
        if (get() == null) {
            set(ApplicationConfig.getDefaulGemification());
        }
    }

    public int getCurrentUnsuccessBid() {
        return (get() == null) ? 0 : get().getCurrentUnsuccessBid();
    }

    public int getCurrentBiddngTimeOut() {
        return (get() == null) ? 0 : get().getCurrentBiddngTimeOut();
    }

    public int getBiddingTimeOutThreshold() {
        return (get() == null) ? 0 : get().getBiddingTimeOutThreshold();
    }
}
