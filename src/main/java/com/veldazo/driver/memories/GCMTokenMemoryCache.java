/*
 * Stores one token string through BaseMemoryCache under its own key, with null as the default.
 */
package com.veldazo.driver.memories;

public class GCMTokenMemoryCache extends BaseMemoryCache<String> {

    private final static String KEY_GCM_TOKEN = "key_gcm_token";

    @Override
    protected String key() {
        return KEY_GCM_TOKEN;
    }

    @Override
    protected String defaultValue() {
        return null;
    }

}
