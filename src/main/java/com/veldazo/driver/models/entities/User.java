/*
 * Holds a driver's profile and credentials, bound to snake_case JSON keys: id, auth token, image
 * URL, name, phone, driver number, rating, last sign-in time and Firebase token. Several accessors
 * use names that differ from their keys. getToken reads auth_token, getAvatar reads image_url,
 * getDriverId reads driver_no and getLatestSignedIn reads last_sign_in_at. Users compare equal by
 * id alone.
 */
package com.veldazo.driver.models.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class User implements Serializable {

    @SerializedName("id")
    @JsonProperty("id")
    private long id;

    @SerializedName("auth_token")
    @JsonProperty("auth_token")
    private String auth_token;

    @SerializedName("image_url")
    @JsonProperty("image_url")
    private String image_url;

    @SerializedName("name")
    @JsonProperty("name")
    private String name;

    @SerializedName("phone")
    @JsonProperty("phone")
    private String phone;

    /**
     * Only the Gson name is given here, so Jackson has no annotation mapping the first_sign_in key
     * to this field. Because ignoreUnknown is set, such a key is passed over silently.
     */
    @SerializedName("first_sign_in")
    private boolean first_sign_in;

    /**
     * Stored as a string, so a driver number such as "0123" keeps its leading zero.
     */
    @SerializedName("driver_no")
    @JsonProperty("driver_no")
    private String driver_no;

    @SerializedName("rating")
    @JsonProperty("rating")
    private float rating;

    @SerializedName("last_sign_in_at")
    @JsonProperty("last_sign_in_at")
    private long last_sign_in_at;

    @SerializedName("firebase_token")
    @JsonProperty("firebase_token")
    private String firebase_token;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getToken() {
        return auth_token;
    }

    public void setToken(String auth_token) {
        this.auth_token = auth_token;
    }

    public String getAvatar() {
        return image_url;
    }

    public void setAvatar(String image_url) {
        this.image_url = image_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isFirstSignIn() {
        return first_sign_in;
    }

    public void setFirstSignIn(boolean first_sign_in) {
        this.first_sign_in = first_sign_in;
    }

    public String getDriverId() {
        return driver_no;
    }

    public void setDriverNo(String driver_no) {
        this.driver_no = driver_no;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public long getLatestSignedIn() {
        return last_sign_in_at;
    }

    public void setLatestSignedIn(long last_sign_in_at) {
        this.last_sign_in_at = last_sign_in_at;
    }

    public String getFirebaseToken() {
        return firebase_token;
    }

    public void setFirebaseToken(String firebase_token) {
        this.firebase_token = firebase_token;
    }

    @Override
    public boolean equals(Object obj) {
        boolean eq = false;
        if (obj instanceof User) {
            // Compares only ids, so two users with the same id but different names or tokens are
            // equal. hashCode hashes that same id to stay consistent with this.
            eq = ((User) obj).getId() == this.id;
        }
        return eq;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
