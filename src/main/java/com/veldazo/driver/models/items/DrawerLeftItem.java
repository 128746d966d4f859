package com.veldazo.driver.models.items;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * One row of the left drawer menu: icon, title, unread message badge and whether it is the
 * current screen.
 */
public class DrawerLeftItem {

    private final int icon;
    private final int title;
    private final int messageCount;
    private boolean active;

    public DrawerLeftItem(@DrawableRes int icon, @StringRes int title, int messageCount, boolean active) {
        this.icon = icon;
        this.title = title;
        this.messageCount = messageCount;
        this.active = active;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    @StringRes
    public int getTitle() {
        return title;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
