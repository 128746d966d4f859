/*
 * Activity-scoped Dagger component that depends on ApplicationComponent; its inject method fills
 * TripDetailActivity's @Inject fields, and it also serves as the activity's BaseComponent.
 */
package com.veldazo.driver.uis.TripDetail;

import com.veldazo.driver.applications.ApplicationComponent;
import com.veldazo.driver.configs.ActivityScope;
import com.veldazo.driver.uis.BaseViews.BaseComponent;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = ApplicationComponent.class
)
public interface TripDetailComponent extends BaseComponent {
    void inject(TripDetailActivity tripDetailActivity);
}
