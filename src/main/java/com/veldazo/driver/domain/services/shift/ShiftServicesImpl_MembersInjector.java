/*
 * Sets the five injected fields of a ShiftServicesImpl, as well as the fields that BaseServices
 * declares. Each value is taken from its own Provider at the moment injectMembers runs. The
 * constructor only stores the injector and the providers, so no dependency is resolved until an
 * instance is actually injected.
 */
package com.veldazo.driver.domain.services.shift;

import com.veldazo.driver.database.booking.DBBookingManager;
import com.veldazo.driver.domain.services.BaseServices;
import com.veldazo.driver.memories.CarMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShiftServicesImpl_MembersInjector
    implements MembersInjector<ShiftServicesImpl> {
  /**
   * Handles the fields declared on BaseServices, which are set before any of the ShiftServicesImpl
   * fields.
   */
  private final MembersInjector<BaseServices> supertypeInjector;
  /**
   * There is one provider for each injected field of ShiftServicesImpl, and injectMembers assigns
   * them in the order they are declared here.
   */
  private final Provider<ShiftAPIs> shiftAPIsProvider;
  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;
  private final Provider<UserMemoryCache> userMemoryCacheProvider;
  private final Provider<CarMemoryCache> carMemoryCacheProvider;
  private final Provider<DBBookingManager> dbBookingManagerProvider;

  public ShiftServicesImpl_MembersInjector(
      MembersInjector<BaseServices> supertypeInjector,
      Provider<ShiftAPIs> shiftAPIsProvider,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<UserMemoryCache> userMemoryCacheProvider,
      Provider<CarMemoryCache> carMemoryCacheProvider,
      Provider<DBBookingManager> dbBookingManagerProvider) {
    // These asserts only check anything when assertions are enabled; without them, a null provider
    // shows up later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert shiftAPIsProvider != null;
    this.shiftAPIsProvider = shiftAPIsProvider;
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
    assert userMemoryCacheProvider != null;
    this.userMemoryCacheProvider = userMemoryCacheProvider;
    assert carMemoryCacheProvider != null;
    this.carMemoryCacheProvider = carMemoryCacheProvider;
    assert dbBookingManagerProvider != null;
    this.dbBookingManagerProvider = dbBookingManagerProvider;
  }

  @Override
  public void injectMembers(ShiftServicesImpl instance) {
    // A null instance is rejected explicitly, with a message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are set first, and only then the subclass fields below.
    supertypeInjector.injectMembers(instance);
    // Provider.get() is called on every injection, so whether two instances share a cache or an
    // API object depends on how each provider is scoped.
    instance.shiftAPIs = shiftAPIsProvider.get();
    instance.shiftMemoryCache = shiftMemoryCacheProvider.get();
    instance.userMemoryCache = userMemoryCacheProvider.get();
    instance.carMemoryCache = carMemoryCacheProvider.get();
    instance.dbBookingManager = dbBookingManagerProvider.get();
  }

  /**
   * This does the same as the constructor, but returns the MembersInjector interface, so callers
   * depend only on injectMembers.
   */
  public static MembersInjector<ShiftServicesImpl> create(
      MembersInjector<BaseServices> supertypeInjector,
      Provider<ShiftAPIs> shiftAPIsProvider,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<UserMemoryCache> userMemoryCacheProvider,
      Provider<CarMemoryCache> carMemoryCacheProvider,
      Provider<DBBookingManager> dbBookingManagerProvider) {
    return new ShiftServicesImpl_MembersInjector(
        supertypeInjector,
        shiftAPIsProvider,
        shiftMemoryCacheProvider,
        userMemoryCacheProvider,
        carMemoryCacheProvider,
        dbBookingManagerProvider);
  }
}
