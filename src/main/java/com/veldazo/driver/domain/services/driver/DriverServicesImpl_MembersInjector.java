/*
 * Fills the dependency fields of a DriverServicesImpl that has already been constructed. The
 * constructor keeps one Provider per field, plus an injector for the BaseServices superclass.
 * injectMembers runs the superclass injector, then assigns each field from its provider's get().
 * The static create method builds the injector from the same arguments. The fields are assigned
 * directly, so they must be visible from this package.
 */
package com.veldazo.driver.domain.services.driver;

import com.veldazo.driver.domain.services.BaseServices;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.CurrentBookingMemoryCache;
import com.veldazo.driver.memories.GCMTokenMemoryCache;
import com.veldazo.driver.memories.ServerTimeMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverServicesImpl_MembersInjector implements
        MembersInjector<DriverServicesImpl> {

    /**
     * Sets the fields declared on BaseServices, and runs before any DriverServicesImpl field is
     * assigned.
     */
    private final MembersInjector<BaseServices> supertypeInjector;
    private final Provider<DriverAPIs> driverAPIsProvider;
    private final Provider<UserMemoryCache> userMemoryCacheProvider;
    private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;
    private final Provider<CarMemoryCache> carSessionManagerProvider;
    private final Provider<GCMTokenMemoryCache> gcmTokenMemoryCacheProvider;
    private final Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider;
    private final Provider<ServerTimeMemoryCache> serverTimeMemoryCacheProvider;

    public DriverServicesImpl_MembersInjector(MembersInjector<BaseServices> supertypeInjector,
                                              Provider<DriverAPIs> driverAPIsProvider,
                                              Provider<UserMemoryCache> userMemoryCacheProvider,
                                              Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
                                              Provider<CarMemoryCache> carSessionManagerProvider,
                                              Provider<GCMTokenMemoryCache> gcmTokenMemoryCacheProvider,
                                              Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider,
                                              Provider<ServerTimeMemoryCache> serverTimeMemoryCacheProvider) {
        // Each assert rejects a null only when the JVM runs with assertions enabled. Otherwise a
        // null provider is stored and throws a NullPointerException when injectMembers calls get()
        // on it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert driverAPIsProvider != null;
        this.driverAPIsProvider = driverAPIsProvider;
        assert userMemoryCacheProvider != null;
        this.userMemoryCacheProvider = userMemoryCacheProvider;
        assert shiftMemoryCacheProvider != null;
        this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
        assert carSessionManagerProvider != null;
        this.carSessionManagerProvider = carSessionManagerProvider;
        assert gcmTokenMemoryCacheProvider != null;
        this.gcmTokenMemoryCacheProvider = gcmTokenMemoryCacheProvider;
        assert currentBookingMemoryCacheProvider != null;
        this.currentBookingMemoryCacheProvider = currentBookingMemoryCacheProvider;
        assert serverTimeMemoryCacheProvider != null;
        this.serverTimeMemoryCacheProvider = serverTimeMemoryCacheProvider;
    }

    /**
     * Order: superclass fields first, then the seven DriverServicesImpl fields, each from its own
     * provider.
     */
    @Override
    public void injectMembers(DriverServicesImpl instance) {
        // A null target fails at once, before the superclass injector or any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // get() is called once per injection, so whether two DriverServicesImpl instances share
        // the same API client or caches depends on how each provider is scoped, not on this class.
        instance.driverAPIs = driverAPIsProvider.get();
        instance.userMemoryCache = userMemoryCacheProvider.get();
        instance.shiftMemoryCache = shiftMemoryCacheProvider.get();
        instance.carSessionManager = carSessionManagerProvider.get();
        instance.gcmTokenMemoryCache = gcmTokenMemoryCacheProvider.get();
        instance.currentBookingMemoryCache = currentBookingMemoryCacheProvider.get();
        instance.serverTimeMemoryCache = serverTimeMemoryCacheProvider.get();
    }

    /**
     * Passes its arguments through unchanged. Each Provider has a distinct type, so arguments in
     * the wrong order fail to compile.
     */
    public static MembersInjector<DriverServicesImpl> create(MembersInjector<BaseServices> supertypeInjector,
                                                             Provider<DriverAPIs> driverAPIsProvider,
                                                             Provider<UserMemoryCache> userMemoryCacheProvider,
                                                             Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
                                                             Provider<CarMemoryCache> carSessionManagerProvider,
                                                             Provider<GCMTokenMemoryCache> gcmTokenMemoryCacheProvider,
                                                             Provider<CurrentBookingMemoryCache> currentBookingMemoryCacheProvider,
                                                             Provider<ServerTimeMemoryCache> serverTimeMemoryCacheProvider) {
        return new DriverServicesImpl_MembersInjector(
                supertypeInjector,
                driverAPIsProvider,
                userMemoryCacheProvider,
                shiftMemoryCacheProvider,
                carSessionManagerProvider,
                gcmTokenMemoryCacheProvider,
                currentBookingMemoryCacheProvider,
                serverTimeMemoryCacheProvider);
    }
}
