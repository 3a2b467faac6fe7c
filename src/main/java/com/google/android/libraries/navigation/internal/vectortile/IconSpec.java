/*
 * Describes an icon by URL or raw bytes, maximum width, fill and halo colours and padding. The
 * proto-based factory reads those values from a FeatureProto and hands them to the general
 * factory, which builds an IconLayer.
 */
package com.google.android.libraries.navigation.internal.vectortile;

import com.google.android.libraries.navigation.internal.polyline.FeatureProto;

import java.io.Serializable;

/**
 * Specification for how to draw an icon.
 */
public abstract class IconSpec implements Serializable {

    /**
     * The "no bytes" marker is null rather than an empty array, so data() can return null.
     */
    public static final byte[] NO_BYTES = null;
    public static final IconPadding NO_PADDING = IconPadding.of(0, 0, 0, 0);

    public static IconSpec create(FeatureProto source) {
        String url = source.url;
        int maxWidth = source.maxWidth;
        // Presence bits in bitField0 decide whether the proto's colours count. If bit 0x400 is
        // clear, the fill is 0xff000000. If bit 0x800 is clear, the halo is 0.
        int color = (source.bitField0 & 0x400) != 0 ? source.color : 0xff000000;
        int haloColor = (source.bitField0 & 0x800) != 0 ? source.haloColor : 0;
        IconPadding padding = IconPadding.of(source.paddingLeft,
                source.paddingTop,
                source.paddingRight,
                source.paddingBottom);
        // No raw bytes are passed, so an icon built from a proto is identified only by its URL.
        return create(url, null, maxWidth, color, haloColor, padding);
    }

    public static IconSpec create(String url, byte[] data, int maxWidth, int color, int haloColor,
                                  IconPadding padding) {
        return new IconLayer(url, data, maxWidth, color, haloColor, padding);
    }

    public abstract int width();

    public abstract int fillColor();

    public abstract int haloColor();

    public abstract IconPadding padding();

    public abstract String url();

    public abstract byte[] data();
}
