/*
 * Declares a feature over a StrokeStyle2 that accepts a color source and a texture and reports a
 * set of long ids.
 */
package com.google.android.libraries.navigation.internal.styledline;

import com.google.android.libraries.navigation.internal.polyline.StrokeStyle2;
import com.google.android.libraries.navigation.internal.rc.LocationSource;

import java.util.Set;

public interface LayerSet extends Feature<LayerSet, StrokeStyle2> {
    void setColor(LocationSource color);

    void setTexture(Texture texture);

    Set<Long> getIds();
}
