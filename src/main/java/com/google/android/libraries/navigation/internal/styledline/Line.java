/*
 * Declares a feature over a Polyline that can be given an anchor bitmap handle and a width.
 */
package com.google.android.libraries.navigation.internal.styledline;

import com.google.android.libraries.navigation.internal.polyline.Polyline;

public interface Line extends Feature<Line, Polyline> {

    void setAnchor(BitmapHandle bitmap);

    void setWidth(float size);
}
