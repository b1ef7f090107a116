package com.aldebex.soldatro.core.technical;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Preferences helper class containing global preferences names
 *
 */
public class PreferencesHelper {

    /**
     * The different feature presented flags preferences by version.
     */
    private static String IS_FEATURES_PRESENTED_BY_VERSION_PREFERENCE_SUFIX_NAME = "is_features_presented";
    /**
     * The referential user account Id preference name
     */
    public static String REFERENTIAL_USER_ACCOUNT_ID_PREFERENCE_NAME = "REFERENTIAL_USER_ACCOUNT_ID_PREFERENCE_NAME";
    /**
     * The is authenticated status preference name.
     */
    public static String IS_AUTHENTICATED_STATUS_PREFERENCE_NAME = "IS_AUTHENTICATED_STATUS_PREFERENCE_NAME";
    /**
     * The user account login.
     */
    public static String USER_ACCOUNT_LOGIN = "USER_ACCOUNT_LOGIN";
    /**
     * The user account password
     */
    public static String USER_ACCOUNT_PASSWORD = "USER_ACCOUNT_PASSWORD";

    /**
     * Get the different feature presented by version flag preference name.
     *
     * @param context the application context.
     * @return the preference name udes for feature presented by version flag.
     */
    public static String featurePresentedPreferenceName(Context context) throws IllegalArgumentException {

        /* Datas local declaration */
        StringBuffer sb = new StringBuffer();
        // The name combines versionName, versionCode and a fixed suffix, so each new build gets a
        // separate flag and features are presented again after an upgrade.
        String packageName;
        PackageInfo packageInfo;

        /* Check the input parameters */
        if (context == null) {
            // A null context is rejected up front because the package lookup needs it.
            throw new IllegalArgumentException("The context parameter must not be null !");
        }

        /* Build the preference name */
        try {
            /* Load package name */
            packageName = context.getPackageName();
            /* Load application information */
            packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            /* Build the preference name */
            sb.append(packageInfo.versionName);
            sb.append(".");
            sb.append(packageInfo.versionCode);
            sb.append(".");
            sb.append(IS_FEATURES_PRESENTED_BY_VERSION_PREFERENCE_SUFIX_NAME);
        } catch (PackageManager.NameNotFoundException e) {
            /* Unknown package: the preference name stays empty */
        }
        // If the package lookup fails, this returns an empty string, which callers will share as
        // one key.
        return sb.toString();
    }
}
