/*
 * Reads a string value from the running app's manifest metadata bundle for its own package. The
 * application info is looked up again on every call and is not cached.
 */
package com.google.android.libraries.navigation.internal.flags3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

final class AppMetadataReader {

    private final Context context;

    public AppMetadataReader(Context context) {
        this.context = context;
    }

    private static ApplicationInfo getApplicationInfo(Context context) {
        try {
            // The package queried is the app's own, so a NameNotFoundException is treated as
            // impossible and rethrown as an AssertionError.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public final String getMetaData(String str) {
        ApplicationInfo info = getApplicationInfo(this.context);
        // Returns null when there is no info, no metadata bundle, or no entry under the given key.
        if (info != null && info.metaData != null && info.metaData.containsKey(str)) {
            return info.metaData.getString(str);
        }
        return null;
    }
}
