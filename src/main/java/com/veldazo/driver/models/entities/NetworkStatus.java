package com.veldazo.driver.models.entities;

import android.support.annotation.DrawableRes;

/**
 * A network signal reading as shown on the home screen: a label such as "Weak" and its icon.
 * Either may be unset, leaving the label null and the icon 0.
 */
public class NetworkStatus {

    private final String status;
    private final int iconRes;

    private NetworkStatus(Builder builder) {
        this.status = builder.status;
        this.iconRes = builder.iconRes;
    }

    public String getStatus() {
        return status;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    public static final class Builder {
        private String status;
        private int iconRes;

        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }

        public Builder setIcon(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public NetworkStatus build() {
            return new NetworkStatus(this);
        }
    }
}
