package com.veldazo.driver.uis.ShiftSummary;

import com.veldazo.driver.applications.ApplicationComponent;
import com.veldazo.driver.configs.ActivityScope;
import com.veldazo.driver.uis.BaseViews.BaseComponent;

import dagger.Component;

/**
 * One component per activity. Application-wide objects come through ApplicationComponent, and
 * screen objects come from ShiftSummaryModule.
 */
@ActivityScope
@Component(dependencies = {ApplicationComponent.class}, modules = ShiftSummaryModule.class)
public interface ShiftSummaryComponent extends BaseComponent {
  // The module builds the view model with all its inputs, so this injects nothing.
  void inject(ShiftSummaryViewModelImpl target);

  void inject(ShiftSummaryActivity target);
}
