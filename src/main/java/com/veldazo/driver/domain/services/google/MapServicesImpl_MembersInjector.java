/*
 * Injects the two dependency fields of an existing MapServicesImpl, after first running the
 * BaseServices injector on it. The providers are fixed at construction, and each injectMembers
 * call asks each of them for a value.
 */
package com.veldazo.driver.domain.services.google;

import com.veldazo.driver.domain.services.BaseServices;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapServicesImpl_MembersInjector implements MembersInjector<MapServicesImpl> {

    private final MembersInjector<BaseServices> supertypeInjector;
    private final Provider<MapAPIs> mMapAPIsProvider;
    private final Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider;

    public MapServicesImpl_MembersInjector(MembersInjector<BaseServices> supertypeInjector,
                                           Provider<MapAPIs> mMapAPIsProvider,
                                           Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider) {
        // These asserts check the providers only when assertions are enabled. Otherwise a null
        // provider surfaces as a NullPointerException inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mMapAPIsProvider != null;
        this.mMapAPIsProvider = mMapAPIsProvider;
        assert currentBookingMemoryCacheProvider != null;
        this.currentBookingMemoryCacheProvider = currentBookingMemoryCacheProvider;
    }

    @Override
    public void injectMembers(MapServicesImpl instance) {
        // Rejecting null here means the superclass injector never receives a null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields come first. Then come mMapAPIs and currentBookingMemoryCache, which
        // getDirection's subscription uses.
        supertypeInjector.injectMembers(instance);
        instance.mMapAPIs = mMapAPIsProvider.get();
        instance.currentBookingMemoryCache = currentBookingMemoryCacheProvider.get();
    }

    public static MembersInjector<MapServicesImpl> create(MembersInjector<BaseServices> supertypeInjector,
                                                          Provider<MapAPIs> mMapAPIsProvider,
                                                          Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider) {
        return new MapServicesImpl_MembersInjector(supertypeInjector, mMapAPIsProvider, currentBookingMemoryCacheProvider);
    }
}
