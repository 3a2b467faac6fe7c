/*
 * Rates the device into a memory tier from total RAM, SDK level and screen density. fromContext
 * reads those three values from the system and hands them to classify.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.android.libraries.navigation.internal.common.Checks;

public enum MemoryClass {
    UNKNOWN(0),
    LOW(1),
    MID(2),
    HIGH(3);

    /**
     * Numeric order of the tiers, from UNKNOWN at 0 to HIGH at 3.
     */
    public final int rank;

    MemoryClass(int rank) {
        this.rank = rank;
    }

    public static MemoryClass fromContext(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        Checks.checkNotNull(activityManager).getMemoryInfo(memoryInfo);
        DisplayMetrics displayMetrics = Checks.checkNotNull(Checks.checkNotNull(context.getResources()).getDisplayMetrics());
        // Uses the larger of the horizontal and vertical density, truncated to int.
        int max = (int) Math.max(displayMetrics.xdpi, displayMetrics.ydpi);
        return classify(Build.VERSION.SDK_INT, memoryInfo.totalMem, max);
    }

    // Memory thresholds are 2, 4 and 6 GiB.
    private static MemoryClass classify(int sdkVersion, long memory, int dpi) {
        // An SDK level of 0 returns UNKNOWN before memory is looked at.
        if (sdkVersion == 0) {
            return UNKNOWN;
        }
        // HIGH needs at least 4 GiB, SDK 29 or later and at least 371 dpi. For example, 5 GiB on
        // SDK 30 at 400 dpi gives HIGH.
        if (memory < 4294967296L || sdkVersion < 29 || dpi < 371) {
            // With 6 GiB or more, failing only the SDK or density bar still gives MID. For
            // example, 8 GiB on SDK 28 gives MID.
            if (memory < 6442450944L || (sdkVersion >= 29 && dpi >= 371)) {
                // Otherwise more than 2 GiB on SDK 28 or later gives MID, as 3 GiB on SDK 29 at
                // 300 dpi does; anything else gives LOW.
                if (memory <= 2147483648L || sdkVersion < 28) {
                    if (memory <= 2147483648L || sdkVersion < 28) {
                        return LOW;
                    }
                    return UNKNOWN;
                }
                return MID;
            }
            return MID;
        }
        return HIGH;
    }
}
