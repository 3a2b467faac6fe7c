/*
 * Turns style keys into drawable line styles or stroke colors. configure stores the style source,
 * zoom settings and mode, which stay null until it is called. Each resolve method branches on the
 * key. An unset key gives a default. A set key resolves against the configured source. Any other
 * key resolves against defaultStyle and is scaled by the configured zoom when zoom settings are
 * present. The feature-based methods pass the feature's style key and split count through the same
 * private path.
 */
package com.google.android.libraries.navigation.internal.style;

import com.google.android.libraries.navigation.internal.collect.EmptyImmutableSet;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet2;
import com.google.android.libraries.navigation.internal.style2.Feature2;
import com.google.android.libraries.navigation.internal.style2.PolylineStyle;
import com.google.android.libraries.navigation.internal.style2.StrokeColor;
import com.google.android.libraries.navigation.internal.style2.StyleMode;
import com.google.android.libraries.navigation.internal.style2.StyleSource;
import com.google.android.libraries.navigation.internal.style2.TileKey;
import com.google.android.libraries.navigation.internal.style2.TileUpdate;

/**
 *  Resolves styled features into drawable form.
 */
public final class StyleResolver {
    /**
     * Used only for keys that are neither unset nor set.
     */
    public StyleSource defaultStyle;

    private StyleSource styleSource;

    private StyleMode mode;

    private TileUpdate zoomSettings;

    /**
     * Remaps the key using whatever source and mode configure last stored.
     */
    public final TileKey applyStyle(TileKey stylePath, ImmutableSet2<Integer> override) {
        return stylePath.remap(styleSource, mode, override);
    }

    public final PolylineStyle resolveStyle(Feature2 feature) {
        // An empty override set makes this the unfiltered form of resolveStyleFiltered.
        return resolveSizeFiltered(feature.getStyleKey(), feature.getSplitCount(), (ImmutableSet2) EmptyImmutableSet.INSTANCE);
    }

    public final PolylineStyle resolveStyleFiltered(Feature2 feature,
                                                       ImmutableSet2<Integer> override) {
        return resolveSizeFiltered(feature.getStyleKey(), feature.getSplitCount(), override);
    }

    public final PolylineStyle resolveSize(TileKey stylePath, int paralelSplits) {
        return resolveSizeFiltered(stylePath, paralelSplits, (ImmutableSet2) EmptyImmutableSet.INSTANCE);
    }

    private PolylineStyle resolveSizeFiltered(
            TileKey stylePath, int paralelSplits,
            ImmutableSet2<Integer> styleOverride) {
        // Unset keys return the default without touching any configured state.
        if (stylePath.isUnset()) {
            return PolylineStyle.DEFAULT;
        }

        if (stylePath.isSet()) {
            // Set keys defer the override, mode and split count to the key's own resolution
            // against styleSource.
            return stylePath.resolveWithSourceScale(
                    styleSource, mode, styleOverride, paralelSplits);
        }

        StrokeColor colorStyleValue = stylePath.resolveAt(defaultStyle);
        // Scaling happens only when zoom settings exist, and its result may be null.
        StrokeColor scaledColorStyleValue =
                zoomSettings == null ? null : colorStyleValue.scaled(zoomSettings.zoom);

        if (scaledColorStyleValue != null) {
            // The split count is passed as a float; the unscaled color is used when scaling gave
            // nothing.
            return scaledColorStyleValue.toStyle((float) paralelSplits);
        } else {
            return colorStyleValue.toStyle((float) paralelSplits);
        }
    }

    /**
     * Same three cases as resolveSizeFiltered, but yields the color itself; the set case ignores
     * mode and overrides.
     */
    public final StrokeColor resolveStyleValue(TileKey stylePath) {
        if (stylePath.isUnset()) {
            return StrokeColor.DEFAULT;
        }

        if (stylePath.isSet()) {
            return stylePath.resolveAt(styleSource);
        }

        StrokeColor colorStyleValue = stylePath.resolveAt(defaultStyle);
        StrokeColor scaledColorStyleValue =
                zoomSettings == null ? null : colorStyleValue.scaled(zoomSettings.zoom);

        return scaledColorStyleValue != null ? scaledColorStyleValue : colorStyleValue;
    }

    /**
     * Replaces all three settings together, so later resolutions see a consistent set.
     */
    public final void configure(
            StyleSource newStyleSource, TileUpdate newSettings,
            StyleMode newToken) {
        styleSource = newStyleSource;
        zoomSettings = newSettings;
        mode = newToken;
    }
}
