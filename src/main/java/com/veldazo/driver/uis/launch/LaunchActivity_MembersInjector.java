/*
 * Fills the five @Inject fields of LaunchActivity from providers supplied by
 * DaggerLaunchComponent, after first running the injector for the DriverFireBaseActivity
 * supertype. Each injectMembers call asks every provider again, so whether the activity shares
 * objects with others depends on how each provider is scoped. The static create method is the
 * entry the component uses to build it.
 */
package com.veldazo.driver.uis.launch;

import com.veldazo.driver.memories.LanguageMemoryCache;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.memories.UserMemoryCache;
import com.veldazo.driver.memories.VersionMemoryCache;
import com.veldazo.driver.uis.BaseDriverViews.DriverFireBaseActivity;
import com.veldazo.driver.uis.launch.routing.LaunchRoute;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final MembersInjector<DriverFireBaseActivity> supertypeInjector;
  private final Provider<LaunchRoute> launchRouteProvider;

  private final Provider<UserMemoryCache> userMemoryCacheProvider;

  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;

  private final Provider<LanguageMemoryCache> languageSessionManagerProvider;

  private final Provider<VersionMemoryCache> versionMemoryCacheProvider;

  public LaunchActivity_MembersInjector(
      MembersInjector<DriverFireBaseActivity> supertypeInjector,
      Provider<LaunchRoute> launchRouteProvider,
      Provider<UserMemoryCache> userMemoryCacheProvider,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<LanguageMemoryCache> languageSessionManagerProvider,
      Provider<VersionMemoryCache> versionMemoryCacheProvider) {
    // These asserts run only with assertions enabled; a null provider otherwise shows up as a
    // NullPointerException when injectMembers calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert launchRouteProvider != null;
    this.launchRouteProvider = launchRouteProvider;
    assert userMemoryCacheProvider != null;
    this.userMemoryCacheProvider = userMemoryCacheProvider;
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
    assert languageSessionManagerProvider != null;
    this.languageSessionManagerProvider = languageSessionManagerProvider;
    assert versionMemoryCacheProvider != null;
    this.versionMemoryCacheProvider = versionMemoryCacheProvider;
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first so base class fields are set before this class's own.
    supertypeInjector.injectMembers(instance);
    // Fields are assigned one by one, so a provider that throws, such as a cache factory rejecting
    // null, leaves the fields after it unset.
    instance.launchRoute = launchRouteProvider.get();
    instance.userMemoryCache = userMemoryCacheProvider.get();
    instance.shiftMemoryCache = shiftMemoryCacheProvider.get();
    instance.languageSessionManager = languageSessionManagerProvider.get();
    instance.versionMemoryCache = versionMemoryCacheProvider.get();
  }

  public static MembersInjector<LaunchActivity> create(
      MembersInjector<DriverFireBaseActivity> supertypeInjector,
      Provider<LaunchRoute> launchRouteProvider,
      Provider<UserMemoryCache> userMemoryCacheProvider,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<LanguageMemoryCache> languageSessionManagerProvider,
      Provider<VersionMemoryCache> versionMemoryCacheProvider) {
    return new LaunchActivity_MembersInjector(
        supertypeInjector,
        launchRouteProvider,
        userMemoryCacheProvider,
        shiftMemoryCacheProvider,
        languageSessionManagerProvider,
        versionMemoryCacheProvider);
  }
}
