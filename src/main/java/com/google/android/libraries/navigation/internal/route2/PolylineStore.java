package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.styledline.StyledLine;

import java.util.List;

/** A collection of styled polyline segments. */
public interface PolylineStore extends LineCollection<StyledLine> {

  void refresh();

  void setSegments(List<StyledLine> list);

  /**
   * Gets a polyline segment.
   *
   * @param list The segment list.
   * @param index The index of the segment.
   */
  StyledLine getSegment(SegmentList list, int index);
}
