/*
 * Converts a whole zoom level plus a fraction counted in eighths into a float zoom, and rounds a
 * float zoom to eighths, hundredths or thousandths. When the fraction is zero, each level-to-zoom
 * method returns its own fallback.
 */
package com.google.android.libraries.navigation.internal.style2;

public final class ZoomConversions {
    public static float levelToZoom(int zoomLevel, int zoomEighths) {
        if (zoomEighths == 0) {
            return 30.0f;
        }
        return zoomEighths / 8.0f + zoomLevel;
    }

    public static int zoomToEighths(float zoom) {
        return (int) ((8.0f * zoom) + 0.5f);
    }

    public static float levelToZoomFine(int zoomLevel, int zoomFine) {
        if (zoomFine != 0) {
            return zoomLevel + (zoomFine / 8.0f);
        }
        return 30.0f;
    }

    public static int zoomToHundredths(float zoom) {
        return (int) ((100.0f * zoom) + 0.5f);
    }

    public static float levelToZoomClamped(int zoomLevel, int zoomThousandths) {
        // A zero fraction gives level - 1 for positive levels, e.g. (5, 0) gives 4.0; a level of 0
        // or below is dropped, e.g. (-2, 4) gives 0.5.
        return zoomLevel > 0 ? zoomThousandths == 0 ? zoomLevel - 1 : zoomLevel + (zoomThousandths / 8.0f) : zoomThousandths / 8.0f;
    }

    public static int zoomToThousandths(float zoom) {
        return (int) ((1000.0f * zoom) + 0.5f);
    }

    public static float levelToZoomFloored(int zoomLevel, int zoomSixteenths) {
        if (zoomSixteenths != 0) {
            return zoomLevel + (zoomSixteenths / 8.0f);
        }
        return Math.max(0, zoomLevel - 4);
    }

    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }
}
