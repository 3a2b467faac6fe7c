/*
 * Classifies the screen as narrow, wide, or one of two deprecated legacy tablet layouts, based on
 * a Configuration. fromConfiguration checks for a legacy tablet before it checks width, so a
 * legacy tablet is never reported as WIDE. The legacy tablet decision is cached in a static field
 * on first use and reused for every later configuration. Orientation and width are read again on
 * each call.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import android.content.Context;
import android.content.res.Configuration;

import com.google.android.libraries.navigation.internal.components.ComponentRegistry;
import com.google.android.libraries.navigation.internal.layout.LayoutOverrides;

public enum ScreenSize {
    NARROW(false, false, false),
    WIDE(false, true, true),
    @Deprecated
    LEGACY_TABLET_PORTRAIT(true, false, true),
    @Deprecated
    LEGACY_TABLET_LANDSCAPE(true, true, true);

    private static ScreenSize cachedSize = null;
    /**
     * Null until the first isLegacyTablet call with a Configuration, then fixed for the life of
     * the process.
     */
    private static Boolean cachedIsLegacyTablet;
    private final boolean legacyTablet;
    public final boolean landscape;
    private final boolean wide;

    ScreenSize(boolean legacyTablet, boolean landscape, boolean wide) {
        this.legacyTablet = legacyTablet;
        this.landscape = landscape;
        this.wide = wide;
    }

    public static ScreenSize fromConfiguration(Configuration configuration) {
        // Example: smallest width 720dp with width 1280 and height 800 gives
        // LEGACY_TABLET_LANDSCAPE. A phone at 640 by 360 with smallest width 360 gives WIDE, and
        // at 360 by 640 gives NARROW.
        if (isLegacyTablet(configuration)) {
            if (isLandscape(configuration)) {
                return LEGACY_TABLET_LANDSCAPE;
            }
            return LEGACY_TABLET_PORTRAIT;
        } else if (isWide(configuration)) {
            return WIDE;
        }
        return NARROW;
    }

    public static ScreenSize fromContext(Context context) {
        return fromConfiguration(context.getResources().getConfiguration());
    }

    public static boolean isLandscape(Context context) {
        return isLandscape(context.getResources().getConfiguration());
    }

    public static boolean isLegacyTablet(Context context) {
        return isLegacyTablet(context.getResources().getConfiguration());
    }

    private static boolean isLandscape(Configuration configuration) {
        // Equal width and height counts as portrait.
        return configuration.screenWidthDp > configuration.screenHeightDp;
    }

    // Looks up the connectivity state component when the registry is ready; always returns false.
    private static boolean isLegacyTabletDisabled() {
        // Checking the factory first keeps the lookup below from running before the registry has a
        // factory.
        if (!ComponentRegistry.isFactorySet()) {
            return false;
        }
        ConnectivityStateProvider connectivityStateProvider = ComponentRegistry.getComponent(ConnectivityStateProvider.class);
        if (connectivityStateProvider != null) {
            connectivityStateProvider.getConnectivityState();
        }
        return false;
    }

    private static boolean isWide(Configuration configuration) {
        // The 600dp test uses the current width, so rotating a phone can switch it from NARROW to
        // WIDE.
        return configuration.screenWidthDp >= 600;
    }

    // The result is computed once from the first configuration seen.
    private static boolean isLegacyTablet(Configuration configuration) {
        if (isLegacyTabletDisabled()) {
            return false;
        }
        if (cachedIsLegacyTablet == null) {
            // A tablet needs a smallest width of 600dp and no layout override that disables tablet
            // layout; the smallest width does not change with rotation.
            cachedIsLegacyTablet = Boolean.valueOf(!LayoutOverrides.isTabletLayoutDisabled() && configuration.smallestScreenWidthDp >= 600);
        }
        return cachedIsLegacyTablet.booleanValue();
    }
}
