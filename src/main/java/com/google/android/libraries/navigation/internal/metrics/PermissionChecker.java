/*
 * Checks that the app holds the network-state and internet permissions, but only when the version
 * given at construction is at least 4000000. If any are missing, it throws one SecurityException
 * that lists each missing permission as a manifest uses-permission line. The debug flag makes
 * every version comparison pass.
 */
package com.google.android.libraries.navigation.internal.metrics;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.common.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to handle common user permissions checks.
 */
public class PermissionChecker {

    private static final String TAG = "hi";

    /**
     * A permission the device does not define raises NameNotFoundException below, and is then
     * logged and skipped rather than reported as missing.
     */
    private static final String REQUIRED_PERMISSIONS[] = new String[]{
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET,
    };

    private final boolean debug;
    public final int apiLevel;

    public PermissionChecker(int getRuntimeVersion, boolean debug) {
        apiLevel = getRuntimeVersion;
        this.debug = debug;
    }

    public final void checkPermissions(Context context) throws SecurityException {
        // For example, with apiLevel 3999999 and debug false, this returns without checking
        // anything.
        if (!isAtLeast(4000000)) {
            return;
        }
        List<String> missingPermissions = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        for (String permission : REQUIRED_PERMISSIONS) {
            try {
                // This call only confirms that the permission exists on the device. The grant
                // itself is tested on the next line.
                packageManager.getPermissionInfo(permission, PackageManager.GET_META_DATA);
                int checkResult = context.checkCallingOrSelfPermission(permission);
                if (checkResult != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Logger.isLoggable(TAG, 6);
            }
        }

        // Every missing permission is collected first, so a single exception names all of them.
        if (!missingPermissions.isEmpty()) {
            StringBuilder error =
                    new StringBuilder(
                            "The Maps SDK for Android requires the additional following permissions"
                                    + " to be set in  the AndroidManifest.xml to ensure a correct"
                                    + " behavior:");
            for (String permission : missingPermissions) {
                error.append(
                        "\n<uses-permission android:name=\"" + permission + "\"/>");
            }
            throw new SecurityException(error.toString());
        }
    }

    @VisibleForTesting
    public final boolean isAtLeast(int version) {
        // With debug true this holds for any version, so both isBelow methods then return false.
        return debug || this.apiLevel >= version;
    }

    public final int getMinVersion() {
        return 0;
    }

    public final boolean isBelow6500000() {
        return !isAtLeast(6500000);
    }

    public final boolean isBelow4000000() {
        return !isAtLeast(4000000);
    }
}
