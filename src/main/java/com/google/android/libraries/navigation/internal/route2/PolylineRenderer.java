package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.styledline.LayerSet;

import java.util.List;

/** Creates renderable layers for a polyline segment. */
public interface PolylineRenderer {
  /**
   * Returns a list of polylines for rendering a single {@link Segment}.
   *
   * <p>{@code isPrimaryFocused} is used to indicate if the polyline is the selected line or not.
   */
  List<LayerSet> createPolylines(Segment segment, boolean isPrimaryFocused);
}
