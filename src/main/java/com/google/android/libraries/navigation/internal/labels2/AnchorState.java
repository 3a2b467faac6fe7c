/*
 * Snapshot of an AnchoredLabel's placement, transform and timing, copied in one step under the
 * label's transform lock so a reader gets values that belong together.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.geo.mapcore.api.model.Point;
import com.google.android.libraries.navigation.internal.layout.CoordinateSpace;
import com.google.android.libraries.navigation.internal.layout.ScreenAnchor;

/**
 * Records scale and other transformations on the anchor.
 */
final class AnchorState {
    public final ScreenAnchor anchor;
    public float offsetX, offsetY;
    public boolean flipped;
    public int mode;
    public long timestamp;
    public long duration;
    public float normX, normY;

    public AnchorState() {
        // Starts as a screen-relative anchor at a new Point until copyFrom overwrites it with the
        // label's placement.
        anchor = new ScreenAnchor(new Point(), CoordinateSpace.SCREEN_RELATIVE, 0.0f);
        mode = AnchorModes.DEFAULT;
    }

    public final void copyFrom(AnchoredLabel label) {
        // Holding the label's transform lock keeps the label from changing between these reads;
        // offsetX and offsetY take the label's scale values, and normX and normY take its offsets.
        synchronized (AnchoredLabel.getTransformLock(label)) {
            this.anchor.set(AnchoredLabel.getPlacement(label));
            this.offsetX = AnchoredLabel.getScaleX(label);
            this.offsetY = AnchoredLabel.getScaleY(label);
            this.flipped = AnchoredLabel.isTransformed(label);
            this.normX = AnchoredLabel.getOffsetX(label);
            this.normY = AnchoredLabel.getOffsetY(label);
            this.mode = label.mode;
            this.timestamp = label.timestamp;
            this.duration = label.duration;
        }
    }
}
