/*
 * Pairs a tie point with a justification to say where a label sits relative to its geometry. The
 * static factory builds the TiePointAnchor subclass.
 */
package com.google.android.libraries.navigation.internal.vectortile;

import com.google.android.libraries.navigation.internal.aae.aq;
import com.google.android.libraries.navigation.internal.polyline.CapStyle;
import com.google.android.libraries.navigation.internal.mapdata.Feature2;

/**
 * Description of label placement relative to label geometry.
 */
public abstract class AnchorPlacement {

    public abstract CapStyle.Justification justification();

    public abstract Feature2.AnchorPosition tiePoint();

    @Override
    public final String toString() {
        // Calls name() on both accessors, so it expects justification() and tiePoint() to be
        // non-null.
        return aq.a("")
                .a("tiePoint", tiePoint().name())
                .a("justification", justification().name()).toString();
    }

    public static AnchorPlacement of(Feature2.AnchorPosition tiePoint, CapStyle.Justification justification) {
        return new TiePointAnchor(tiePoint, justification);
    }
}
