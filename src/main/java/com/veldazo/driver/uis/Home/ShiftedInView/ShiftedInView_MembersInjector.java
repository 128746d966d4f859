/*
 * Fills the three injected fields of a ShiftedInView from providers when its component calls
 * inject. The LinearLayout injector runs first, then each provider is asked for one instance per
 * injection. Whether several views share an instance therefore depends on how each provider is
 * scoped.
 */
package com.veldazo.driver.uis.Home.ShiftedInView;

import android.widget.LinearLayout;

import com.veldazo.driver.managers.BluetoothManager.BluetoothSerialManager;
import com.veldazo.driver.memories.ShiftMemoryCache;
import com.veldazo.driver.uis.Home.HomeFragment.HomeFragmentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShiftedInView_MembersInjector implements MembersInjector<ShiftedInView> {
  /**
   * Injects anything declared for LinearLayout before this class's own fields are set.
   */
  private final MembersInjector<LinearLayout> supertypeInjector;
  private final Provider<ShiftMemoryCache> shiftMemoryCacheProvider;
  private final Provider<BluetoothSerialManager> bluetoothSerialManagerProvider;
  private final Provider<HomeFragmentViewModel> homeFragmentViewModelProvider;

  public ShiftedInView_MembersInjector(
      MembersInjector<LinearLayout> supertypeInjector,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<BluetoothSerialManager> bluetoothSerialManagerProvider,
      Provider<HomeFragmentViewModel> homeFragmentViewModelProvider) {  
    // These asserts fire only when the JVM runs with assertions enabled; otherwise a null provider
    // surfaces later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert shiftMemoryCacheProvider != null;
    this.shiftMemoryCacheProvider = shiftMemoryCacheProvider;
    assert bluetoothSerialManagerProvider != null;
    this.bluetoothSerialManagerProvider = bluetoothSerialManagerProvider;
    assert homeFragmentViewModelProvider != null;
    this.homeFragmentViewModelProvider = homeFragmentViewModelProvider;
  }

  @Override
  public void injectMembers(ShiftedInView instance) {
    // A null target is rejected up front with a clear message instead of failing inside the
    // supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() once per field; the provider's scoping decides whether this
    // returns a shared object or a new one.
    instance.shiftMemoryCache = shiftMemoryCacheProvider.get();
    instance.bluetoothSerialManager = bluetoothSerialManagerProvider.get();
    instance.homeFragmentViewModel = homeFragmentViewModelProvider.get();
  }

  /**
   * A static factory equivalent to the constructor, returning the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ShiftedInView> create(
      MembersInjector<LinearLayout> supertypeInjector,
      Provider<ShiftMemoryCache> shiftMemoryCacheProvider,
      Provider<BluetoothSerialManager> bluetoothSerialManagerProvider,
      Provider<HomeFragmentViewModel> homeFragmentViewModelProvider) {  
      return new ShiftedInView_MembersInjector(supertypeInjector, shiftMemoryCacheProvider, bluetoothSerialManagerProvider, homeFragmentViewModelProvider);
  }
}
