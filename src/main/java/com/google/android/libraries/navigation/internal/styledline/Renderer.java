/*
 * Declares creation of styled lines from a polyline and an anchor, and of label overlays from a
 * polyline and a paint. It also declares attach, refresh and detach for any Line.
 */
package com.google.android.libraries.navigation.internal.styledline;

import com.google.android.libraries.navigation.internal.polyline.PaintStyle;
import com.google.android.libraries.navigation.internal.polyline.Polyline;

public interface Renderer {

    StyledLine createLine(Polyline polyline, BitmapHandle anchor);

    void attach(Line line);

    void refresh(Line line);

    void detach(Line line);

    LineOverlay createLabel(Polyline polyline, PaintStyle paint);


}
