package com.veldazo.driver.applications;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Hands out the Context held by the module. The module keeps one Context, so every get() returns
 * that same object.
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.provideApplicationContext();
    // The provider method is not @Nullable, so a module built with a null Context fails here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }
}
