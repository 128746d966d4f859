/*
 * Builds DriverServicesImpl objects: each get() constructs a new instance and runs the members
 * injector on it before returning it, so no instance is reused.
 */
package com.veldazo.driver.domain.services.driver;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DriverServicesImpl_Factory implements Factory<DriverServicesImpl> {

    private final MembersInjector<DriverServicesImpl> membersInjector;

    public DriverServicesImpl_Factory(MembersInjector<DriverServicesImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override public DriverServicesImpl get() {
        DriverServicesImpl instance = new DriverServicesImpl();
        // Injection happens only after construction, so the injected fields are still null inside
        // the constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DriverServicesImpl> create(MembersInjector<DriverServicesImpl> membersInjector) {
        return new DriverServicesImpl_Factory(membersInjector);
    }
}
