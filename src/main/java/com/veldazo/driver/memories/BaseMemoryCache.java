/*
 * Keeps one value in memory and mirrors it to Hawk storage under a key supplied by the subclass,
 * along with a fallback value.
 */
package com.veldazo.driver.memories;

import com.orhanobut.hawk.Hawk;

public abstract class BaseMemoryCache<T> {

    protected abstract String key();

    protected abstract T defaultValue();

    private T currentData;

    @SuppressWarnings("unchecked")
    public BaseMemoryCache() {
        // Runs before the subclass constructor body, so key() and defaultValue() must not rely on
        // subclass instance fields.
        currentData = (T) Hawk.get(key(), defaultValue());
    }

    public synchronized T get() {
        if (currentData != null) {
            return currentData;
        } else {
            currentData = Hawk.get(key());
            return currentData;
        }
    }

    public synchronized void set(T data) {
        currentData = data;
        Hawk.put(key(), data);
    }

    public synchronized void clear() {
        this.currentData = null;
        this.set(null);
    }
}
