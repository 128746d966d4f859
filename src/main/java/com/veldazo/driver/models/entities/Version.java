/*
 * Holds a version string, a download URL and a white list read from JSON by Gson or Jackson. The
 * class has no setters.
 */
package com.veldazo.driver.models.entities;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Version implements Serializable {

    @SerializedName("version")
    @JsonProperty("version")
    private String version;

    @SerializedName("url")
    @JsonProperty("url")
    private String url;

    @SerializedName("white_list")
    @JsonProperty("white_list")
    private List<String> whiteList;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getWhiteList() {
        return whiteList;
    }

    @Override
    public String toString() {
        // An empty or null version or url prints as "null", and a null list prints as "empty". So
        // a version with no url and no list gives the version text followed by ",null,empty".
        return String.format(Locale.getDefault(), "%s,%s,%s", TextUtils.isEmpty(version) ? "null" : version, TextUtils.isEmpty(url) ? "null" : url, whiteList == null ? "empty" : whiteList);
    }
}
