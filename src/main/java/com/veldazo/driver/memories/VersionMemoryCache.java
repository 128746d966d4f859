/*
 * Caches a single Version under its own key, with null as the default value, reusing the base
 * cache's get and set.
 */
package com.veldazo.driver.memories;

import com.veldazo.driver.models.entities.Version;

public class VersionMemoryCache extends BaseMemoryCache<Version> {

    private final static String KEY_CURRENT_VERSION = "key_current_version_for_force_update";

    @Override
    protected String key() {
        return KEY_CURRENT_VERSION;
    }

    @Override
    protected Version defaultValue() {
        return null;
    }

}
