/*
 * Fills the three injected cache fields of a FireBaseGamificationImpl from their providers. Each
 * provider is held from construction and asked once per injectMembers call, so whether instances
 * share a cache object depends on how each provider is scoped. The fields are package-visible in
 * the target class, which is what lets this class in the same package assign them directly.
 */
package com.veldazo.driver.services.firebases.FirebaseGamification;

import com.veldazo.driver.memories.GamificationMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FireBaseGamificationImpl_MembersInjector implements MembersInjector<FireBaseGamificationImpl> {
  private final Provider<UserMemoryCache> userMemoryCacheProvider;
  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;
  private final Provider<GamificationMemoryCache> gamificationMemoryCacheProvider;

  public FireBaseGamificationImpl_MembersInjector(Provider<UserMemoryCache> userMemoryCacheProvider, Provider<ShiftMemoryCache> shiftMemoryCacheProvider, Provider<GamificationMemoryCache> gamificationMemoryCacheProvider) {  
    // These null checks are assertions, so they run only when the runtime enables assertions.
    assert userMemoryCacheProvider != null;
    this.userMemoryCacheProvider = userMemoryCacheProvider;
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
    assert gamificationMemoryCacheProvider != null;
    this.gamificationMemoryCacheProvider = gamificationMemoryCacheProvider;
  }

  @Override
  public void injectMembers(FireBaseGamificationImpl instance) {  
    // A null target fails at once with an explicit message instead of at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userMemoryCache = userMemoryCacheProvider.get();
    instance.shiftMemoryCache = shiftMemoryCacheProvider.get();
    instance.gamificationMemoryCache = gamificationMemoryCacheProvider.get();
  }

  public static MembersInjector<FireBaseGamificationImpl> create(Provider<UserMemoryCache> userMemoryCacheProvider, Provider<ShiftMemoryCache> shiftMemoryCacheProvider, Provider<GamificationMemoryCache> gamificationMemoryCacheProvider) {  
    return new FireBaseGamificationImpl_MembersInjector(userMemoryCacheProvider, shiftMemoryCacheProvider, gamificationMemoryCacheProvider);
  }
}
