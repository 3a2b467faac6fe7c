/*
 * Holds one icon's position and bitmap style handle, exposed through the RouteLabelInfo getters
 * getLabelType and getIconDescriptor. Both fields are final, and equality and hashing are based on
 * both of them.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.routing2.RouteLabel.Label.Icon;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;

/** An icon shown beside a callout's text, with its position. */
final class CalloutIcon extends RouteLabelInfo {
    private final Icon.Position position;

    private final BitmapHandle iconStyle;

    public CalloutIcon(Icon.Position position, BitmapHandle iconStyle) {
        this.position = position;
        this.iconStyle = iconStyle;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Any RouteLabelInfo whose position and icon descriptor are equal compares equal, not
            // only another CalloutIcon, because the check reads the other object through the
            // abstract getters.
            if (o instanceof RouteLabelInfo) {
                RouteLabelInfo routeLabelInfo = (RouteLabelInfo) o;
                return this.position.equals(routeLabelInfo.getLabelType()) && this.iconStyle.equals(
                        routeLabelInfo.getIconDescriptor());
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the position hash and the style hash using the multiplier 1000003, over the
        // same two fields that equals compares.
        return (this.position.hashCode() ^ 1000003) * 1000003 ^ this.iconStyle.hashCode();
    }

    @Override
    public final String toString() {
        return "CalloutIcon{position=" + String.valueOf(
                this.position) + ", iconStyle=" + String.valueOf(
                this.iconStyle) + "}";
    }

    @Override
    public final BitmapHandle getIconDescriptor() {
        return this.iconStyle;
    }

    @Override
    public final Icon.Position getLabelType() {
        return this.position;
    }
}
