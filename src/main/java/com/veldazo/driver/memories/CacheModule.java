/*
 * Dagger module that supplies each cache as an application-wide singleton. Only CacheManager,
 * CurrentBookingMemoryCache and LanguageMemoryCache take the application Context. The rest are
 * built without arguments, except UserMemoryCache, ServerTimeMemoryCache and
 * GamificationMemoryCache, which come from their classes' own getInstance methods.
 */
package com.veldazo.driver.memories;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class CacheModule {

    @Provides
    @Singleton
    CacheManager provideCacheManager(Context applicationContext) {
        return new CacheManager(applicationContext);
    }

    @Provides
    @Singleton
    CurrentBookingMemoryCache provideCurrentBookingSessionManager(Context applicationContext) {

        return new CurrentBookingMemoryCache(applicationContext);
    }

    @Provides 
    @Singleton
    TwoStepBookingMemoryCache provideTwoStepBookingMemoryCache() {

        return new TwoStepBookingMemoryCache();
    }

    @Provides
    @Singleton
    CarMemoryCache provideCarSessionManager() {
        // CarMemoryCache reads its saved car from Hawk in its constructor, so Hawk must be ready
        // before this provider first runs.
        return new CarMemoryCache();
    }

    @Provides
    @Singleton
    CurrentLocationMemoryCache provideCurrentLocationSessionManager() {
        return new CurrentLocationMemoryCache();
    }

    @Provides
    @Singleton
    RiderMemoryCache provideRiderSessionManager() {
        return new RiderMemoryCache();
    }
    @Provides
    @Singleton
    LanguageMemoryCache provideLanguageManager(Context applicationContext) {
        return new LanguageMemoryCache(applicationContext);
    }

    @Provides
    @Singleton
    ShiftMemoryCache provideShiftMemoryCache() {

        return new ShiftMemoryCache();
    }

    @Provides
    @Singleton
    UserMemoryCache provideUserMemoryCache() {
        return UserMemoryCache.getInstance();
    }

    @Provides
    @Singleton
    GCMTokenMemoryCache provideGCMTokenMemoryCache() {

        return new GCMTokenMemoryCache();
    }

    @Provides
    @Singleton
    GrandTripCounterMemoryCache provideGrandTripCounterMemoryCache() {

        return new GrandTripCounterMemoryCache();
    }

    @Provides
    @Singleton
    VersionMemoryCache provideVersionMemoryCache() {

        return new VersionMemoryCache();
    }

    @Provides
    @Singleton
    ServerTimeMemoryCache provideServerTimeMemoryCache() {

        return ServerTimeMemoryCache.getInstance();
    }

    @Provides
    @Singleton
    GamificationMemoryCache provideGemificationMemoryCache() {

        return GamificationMemoryCache.getInstance();
    }

}
