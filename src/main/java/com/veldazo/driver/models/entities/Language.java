package com.veldazo.driver.models.entities;

import java.io.Serializable;

/**
 * A language the app can be shown in. Two languages are equal when their codes are, so the cached
 * choice is found again in the supported list.
 */
public class Language implements Serializable {

    private String code;
    private String name;

    public Language(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * The locale code, such as "en" or "in".
     */
    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Language && code != null && code.equals(((Language) o).code);
    }

    @Override
    public int hashCode() {
        return code != null ? code.hashCode() : 0;
    }
}
