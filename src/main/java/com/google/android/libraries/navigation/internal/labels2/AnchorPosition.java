/*
 * Holds a mutable label anchor, a styled feature plus an x/y offset. copyFrom overwrites all three
 * fields so that one instance can be reused.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.styledline.StyledFeature;

public final class AnchorPosition {
    public StyledFeature anchor;
    public float offsetX;
    public float offsetY;

    /**
     * Leaves anchor null and both offsets at 0.
     */
    public AnchorPosition() {
        this.anchor = null;
    }

    public final void copyFrom(AnchorPosition other) {
        this.offsetX = other.offsetX;
        this.offsetY = other.offsetY;
        this.anchor = other.anchor;
    }

    public AnchorPosition(StyledFeature anchor, float offsetX, float offsetY) {
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
