/*
 * Decides whether the driver must update by comparing a server-supplied version string with the
 * installed version name. It returns true only when both strings are non-empty and the installed
 * version is not on the version's whitelist.
 */
package com.veldazo.driver.managers.ForceUpdateManager;

import android.content.Context;
import android.text.TextUtils;

import com.veldazo.driver.loggers.Logger;
import com.veldazo.driver.models.entities.Version;
import com.veldazo.driver.utilities.ApplicationUtils;

import java.util.List;

public class ForceUpdateManager {

    private static final String TAG = ForceUpdateManager.class.getSimpleName();

    public static boolean isHaveNewVersion(Context context, Version version) {
        boolean haveNewVersion = false;
        // Missing data never forces an update: a null Version or an empty version string returns
        // false.
        if (version == null || TextUtils.isEmpty(version.getVersion())) {
            Logger.e(TAG, "Null input version");
            return haveNewVersion;
        }
        Context applicationContext = context.getApplicationContext();
        String currentVersion = ApplicationUtils.getAppVersionName(applicationContext);
        if(TextUtils.isEmpty(currentVersion)) {
            Logger.e(TAG, "Can't get application version");
            return haveNewVersion;
        }
        // A whitelist match returns false whatever the server version says; empty entries are
        // skipped.
        List<String> whiteList = version.getWhiteList();
        if(whiteList != null && whiteList.size() > 0) {
            for(String whiteVersion : whiteList ) {
                if(!TextUtils.isEmpty(whiteVersion) && whiteVersion.equals(currentVersion)) {
                    return haveNewVersion;
                }
            }
        }
        // Plain string equality, so any difference counts: server "2.1" with installed "2.0" and
        // no whitelist gives true.
        if(!version.getVersion().equals(currentVersion)) {
            haveNewVersion = true;
        }
        return haveNewVersion;
    }
}
