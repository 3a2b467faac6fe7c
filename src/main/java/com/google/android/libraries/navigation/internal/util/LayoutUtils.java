package com.google.android.libraries.navigation.internal.util;

import android.content.res.Configuration;

public final class LayoutUtils {
    /**
     * True gives -1, false gives 1.
     */
    public static float signFromFlag(boolean flag) {
        return flag ? -1.0f : 1.0f;
    }

    // Layout direction bits (mask 0xC0) equal to the right-to-left value (0x80).
    public static boolean isRightToLeft(Configuration configuration) {
        // Example: screenLayout 0x80 plus size bits still reads as right-to-left, since only the
        // direction bits are compared.
        return (configuration.screenLayout & 192) == 128;
    }
}
