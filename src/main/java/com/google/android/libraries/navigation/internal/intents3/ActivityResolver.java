/*
 * Checks whether any activity on the device can handle an intent, using the package manager's
 * activity query.
 */
package com.google.android.libraries.navigation.internal.intents3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class ActivityResolver {

    public static boolean hasResolvingActivity(Context context, Intent intent, boolean defaultOnly) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }

        // Flag 0 also counts activities that lack the default category; a null package manager, or
        // a null or empty result, gives false.
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(
                intent, defaultOnly ? PackageManager.MATCH_DEFAULT_ONLY : 0);
        return resolveInfoList != null && !resolveInfoList.isEmpty();
    }
}
