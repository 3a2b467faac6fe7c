/*
 * Mutable holder pairing a label position with an anchor alignment that defaults to BOTTOM_LEFT.
 * The position object is never reassigned, so the constructors, copyFrom and setPosition write
 * into it through set.
 */
package com.google.android.libraries.navigation.internal.styledline;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.polyline.Placement.Alignment2;

/**
 * Mutable holder for label options.
 */
public final class LabelOptions {
    public final LatLng2 position = new LatLng2();
    public Alignment2 anchor = Alignment2.BOTTOM_LEFT;

    public LabelOptions() {
    }

    public LabelOptions(LatLng2 position, Alignment2 anchor) {
        this.position.set(position);
        this.anchor = anchor;
    }

    /**
     * A null argument throws NullPointerException as soon as its position is read, before either
     * field changes.
     */
    public void copyFrom(LabelOptions that) {
        this.position.set(that.position);
        this.anchor = that.anchor;
    }

    public void setPosition(LatLng2 pos) {
        position.set(pos);
    }
}
