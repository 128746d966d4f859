/*
 * Supplies server time as the device clock plus a stored offset; the offset defaults to 0, so
 * device time is used until an offset is saved.
 */
package com.veldazo.driver.memories;

public class ServerTimeMemoryCache extends BaseMemoryCache<Long> {

    private final static String KEY_DELTA = "key_delta";

    private static ServerTimeMemoryCache instance;

    public static ServerTimeMemoryCache getInstance() {

        if (instance == null) {
            instance = new ServerTimeMemoryCache();
        }

        return instance;
    }

    /* Override method */

    @Override
    protected String key() {
        return KEY_DELTA;
    }

    @Override
    protected Long defaultValue() {
        return 0L;
    }

    /* Public method */

    public long getServerTime() {
        long now = System.currentTimeMillis();
        long delta = get();
        return now + delta;
    }

}
