/*
 * Declares a feature placed at a position with an anchor alignment, configured through
 * LabelOptions, narrowed by a Filter, and with a reset call.
 */
package com.google.android.libraries.navigation.internal.styledline;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.polyline.Placement.Alignment2;

public interface Label extends Feature2 {
    LatLng2 getPosition();

    void setOptions(LabelOptions options);

    void setFilter(Filter filter);

    Alignment2 getAnchor();

    void reset();
}
