/*
 * Builds InstanceLocationManagerImpl for Dagger in two steps: it calls the empty constructor, then
 * fills the @Inject fields through the members injector.
 */
package com.veldazo.driver.services.location.instancelocation;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * This class is code generation by Dagger compiler. No more modify.
 *
 * @see Factory
 */
public final class InstanceLocationManagerImpl_Factory implements Factory<InstanceLocationManagerImpl> {
  private final MembersInjector<InstanceLocationManagerImpl> membersInjector;

  public InstanceLocationManagerImpl_Factory(MembersInjector<InstanceLocationManagerImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public InstanceLocationManagerImpl get() {
    // Each get call creates a new object. Any sharing of instances has to come from scoping
    // outside this class.
    InstanceLocationManagerImpl instance = new InstanceLocationManagerImpl();
    // Without this step every injected field stays null, and synchronize would fail on its first
    // cache lookup.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<InstanceLocationManagerImpl> create(MembersInjector<InstanceLocationManagerImpl> membersInjector) {
    return new InstanceLocationManagerImpl_Factory(membersInjector);
  }
}
