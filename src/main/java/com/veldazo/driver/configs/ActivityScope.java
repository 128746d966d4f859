/*
 * Declares a runtime-retained JSR-330 scope annotation for dependency injection.
 */
package com.veldazo.driver.configs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
