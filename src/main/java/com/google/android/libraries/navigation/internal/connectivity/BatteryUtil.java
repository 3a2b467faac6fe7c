/*
 * Reads the battery level from the system battery broadcast.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class BatteryUtil {
    private static final IntentFilter BATTERY_CHANGED_FILTER = new IntentFilter("android.intent.action.BATTERY_CHANGED");

    public static int getBatteryPercent(Intent intent) {
        int intExtra = intent.getIntExtra("level", 0);
        int intExtra2 = intent.getIntExtra("scale", 1);
        // Scales level to a 0-100 percent with integer division: level 45 on scale 50 gives
        // 4500/50 = 90. With no extras the defaults, level 0 and scale 1, give 0.
        return (intExtra * 100) / intExtra2;
    }

    // Reads the sticky battery broadcast without registering a receiver.
    public static Intent getBatteryIntent(Context context) {
        // Returns null when no battery broadcast is sticky, so check the result before passing it
        // to getBatteryPercent.
        return context.registerReceiver(null, BATTERY_CHANGED_FILTER);
    }
}
