/*
 * Produces MapServicesImpl objects: every get() constructs a new instance and runs the members
 * injector on it, so callers receive objects whose fields are already filled.
 */
package com.veldazo.driver.domain.services.google;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MapServicesImpl_Factory implements Factory<MapServicesImpl> {

    private final MembersInjector<MapServicesImpl> membersInjector;

    public MapServicesImpl_Factory(MembersInjector<MapServicesImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public MapServicesImpl get() {
        // The constructor is empty, so all dependencies come from the injection step that follows.
        MapServicesImpl instance = new MapServicesImpl();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MapServicesImpl> create(
            MembersInjector<MapServicesImpl> membersInjector) {
        return new MapServicesImpl_Factory(membersInjector);
    }
}
