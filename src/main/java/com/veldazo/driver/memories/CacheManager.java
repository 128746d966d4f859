/*
 * Stores strings and Gson-serialized objects in a private SharedPreferences file named after this
 * class, and reads them back. Writes go through one editor created in the constructor and are
 * committed asynchronously with apply. Synchronized methods serialize access per instance, and an
 * empty string marks a null or missing value.
 */
package com.veldazo.driver.memories;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class CacheManager {

    private static final String TAG = CacheManager.class.getSimpleName();

    private SharedPreferences sharedPreferences;

    private SharedPreferences.Editor mEditor;
    

    public CacheManager(Context applicationContext) {
        this.sharedPreferences = applicationContext.getSharedPreferences(CacheManager.TAG, Context.MODE_PRIVATE);
        this.mEditor = this.sharedPreferences.edit();
    }

    public synchronized void putString(String key, String value) {
        // Null is saved as an empty string, so getString returns "" both for a stored null and for
        // a key never written.
        this.mEditor.putString(key, value  == null ? "" : value);
        this.mEditor.apply();
    }

    public synchronized void put(String key, Object object) {
        if(object == null){
            this.mEditor.putString(key, "");
        }else{
            Gson gson = new Gson();
            String json = gson.toJson(object, object.getClass());
            this.mEditor.putString(key, json);
        }
        this.mEditor.apply();
    }

    public synchronized String getString(String key) {
        return this.sharedPreferences.getString(key, "");
    }

    public synchronized <T> T get(String key, Class<T> clazz) {
        String json = sharedPreferences.getString(key, "");
        T object = null;
        // A null object was saved as "", so it reads back as null; JSON that fails to parse is
        // swallowed and also yields null.
        if(!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                object = gson.fromJson(json, clazz);
            } catch (Exception e) {
            }
        }
        return object;
    }

    /**
     * Takes a reflective Type for generic targets, such as a list type, that a Class object cannot
     * express.
     */
    public synchronized <T> T get(String key, Type type) {
        String json = sharedPreferences.getString(key, "");
        T object = null;
        if(!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                object = gson.fromJson(json, type);
            } catch (Exception e) {
            }
        }
        return object;
    }


}
