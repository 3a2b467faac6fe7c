/*
 * Builds one fixed group of four navigation settings (drive, walk, bicycle, two-wheeler) once when
 * the class loads, and offers an identity check for drive or two-wheeler.
 */
package com.google.android.libraries.navigation.internal.trip;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.travel.NavigationSettings;

public final class TravelModeUtil {
    public static final dq<NavigationSettings> TRAVEL_MODE_SET;

    static {
        NavigationSettings drive = NavigationSettings.DRIVE;
        NavigationSettings taxi = NavigationSettings.TAXI;
        NavigationSettings twoWheeler = NavigationSettings.TWO_WHEELER;
        dq.a(drive, taxi, twoWheeler);
        TRAVEL_MODE_SET = dq.a(drive, NavigationSettings.WALK, NavigationSettings.BICYCLE, twoWheeler);
    }

    public static boolean isDriveOrTwoWheeler(NavigationSettings navigationSettings) {
        // Null, TAXI, WALK, BICYCLE and any other setting return false.
        return navigationSettings == NavigationSettings.DRIVE || navigationSettings == NavigationSettings.TWO_WHEELER;
    }
}
