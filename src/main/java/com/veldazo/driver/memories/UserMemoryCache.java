/*
 * Holds the signed-in driver's User record in one shared cache instance and exposes accessors for
 * its fields that guard against a missing user. Each read goes through the inherited get(). Each
 * write changes the cached User and then passes it back through set(), so the base cache sees the
 * change.
 */
package com.veldazo.driver.memories;

import com.veldazo.driver.models.entities.User;

public class UserMemoryCache extends BaseMemoryCache<User> {

    private final static String KEY_CURRENT_USER = "key_current_user";

    private static UserMemoryCache instance = null;

    public static UserMemoryCache getInstance() {
        if (instance == null) instance = new UserMemoryCache();
        return instance;
    }

    @Override
    protected String key() {
        return KEY_CURRENT_USER;
    }

    @Override
    protected User defaultValue() {
        return null;
    }

    private UserMemoryCache() {
        super();
    }

    /**
     * Returns an empty string when no user is cached, so callers never get null from here. The
     * other getters follow the same pattern, with 0f for the rating.
     */
    public synchronized String getDriverId() {
        return get() != null ? get().getDriverId() : "";
    }

    public synchronized String getDriverFirebaseToken() {
        return get() != null ? get().getFirebaseToken() : "";
    }

    public synchronized String getDriverToken() {
        return get() != null ? get().getToken() : "";
    }

    public synchronized String getDriverAvatar() {
        return get() != null ? get().getAvatar() : "";
    }

    public synchronized String getDriverName() {
        return get() != null ? get().getName() : "";
    }

    public synchronized float getDriverRating() {
        return get() != null ? get().getRating() : 0f;
    }

    public synchronized String getDriverPhone() {
        return get() != null ? get().getPhone() : "";
    }

    public synchronized void updateDriverFirebaseToken(String token) {
        User user = get();
        if (user != null) {
            user.setFirebaseToken(token);
            set(user);
        }
    }

    /**
     * Copies only rating, avatar, phone and name from the incoming user; the id and tokens keep
     * their cached values. Does nothing if either the argument or the cached user is null.
     */
    public void update(User user) {
        if (user == null || get() == null) {
            return;
        }

        User driver = get();

        driver.setRating(user.getRating());
        driver.setAvatar(user.getAvatar());
        driver.setPhone(user.getPhone());
        driver.setName(user.getName());

        set(driver);
    }

}
