/*
 * Holds a StyleRecord and a Point, either of which may be null. create yields an
 * AutoLabelPosition, hasRecord and hasExtra test each part separately, and isEmpty is true only
 * when both are null.
 */
package com.google.android.libraries.navigation.internal.labels2;

import geometry.Point;

import com.google.android.libraries.navigation.internal.style2.StyleRecord;

public abstract class LabelPosition {
    public abstract StyleRecord getRecord();

    public abstract Point getExtra();

    public static LabelPosition create(StyleRecord source, Point origin) {
        return new AutoLabelPosition(source, origin);
    }

    public final boolean hasRecord() {
        return getRecord() != null;
    }

    public final boolean hasExtra() {
        return getExtra() != null;
    }

    public final boolean isEmpty() {
        return !hasRecord() && !hasExtra();
    }
}
