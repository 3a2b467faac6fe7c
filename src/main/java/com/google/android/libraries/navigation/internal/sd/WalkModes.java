/*
 * Reports whether the setting is exactly WALK; null or any other value gives false.
 */
package com.google.android.libraries.navigation.internal.sd;

import com.google.android.libraries.navigation.internal.aey.u_2;

public final class WalkModes {
    public static boolean isWalk(u_2 navigationSettings) {
        return navigationSettings == u_2.WALK;
    }
}
