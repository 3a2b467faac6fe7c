/*
 * Builds a RouteLabelInfo, concretely a CalloutIcon, from an icon position and a bitmap handle
 * gathered through chained setters. Each setter rejects null at once with a NullPointerException
 * and returns the builder. build() needs both values and otherwise throws IllegalStateException
 * naming what is missing.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.routing2.RouteLabel.Icon.Layout.IconPosition;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;

final class CalloutGeometryFactory extends RouteLabelInfoBuilder {
    private IconPosition position;
    private BitmapHandle iconStyle;

    @Override
    public final RouteLabelInfoBuilder setIcon(BitmapHandle iconStyle) {
        if (iconStyle == null) {
            throw new NullPointerException("Null iconStyle");
        }
        this.iconStyle = iconStyle;
        return this;
    }

    @Override
    public final RouteLabelInfoBuilder setType(IconPosition position) {
        if (position == null) {
            throw new NullPointerException("Null position");
        }
        this.position = position;
        return this;
    }

    @Override
    public final RouteLabelInfo build() {
        if (this.position != null && this.iconStyle != null) {
            return new CalloutIcon(this.position, this.iconStyle);
        }
        // Names are appended with a leading space each, so a builder with neither value set
        // reports both " position" and " iconStyle".
        StringBuilder builder = new StringBuilder();
        if (this.position == null) {
            builder.append(" position");
        }
        if (this.iconStyle == null) {
            builder.append(" iconStyle");
        }
        throw new IllegalStateException(androidx.compose.foundation.b_2.b("Missing required properties:", String.valueOf(builder)));
    }

    public CalloutGeometryFactory() {}
}
