/*
 * Scores an anchor 1 when it lies closer than 10000 to any segment of the candidate's polylines
 * and 0 otherwise, stopping at the first close segment; the label and alignment do not affect the
 * result.
 */
package com.google.android.libraries.navigation.internal.callout2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.polyline.a_2;
import com.google.android.libraries.navigation.internal.styledline.Label;

import geometry.handleLayout;

import java.util.List;

/** Scores 1 when the anchor lies near one of the candidate's polylines, else 0. */
public final class ProximityScorer implements LocalTimeMapper {
  private final LatLng2 scratchPoint = new LatLng2();

  @Override
  public float score(
      Label label,
      CalloutCandidate candidate,
      LatLng2 anchor,
      a_2.a_3 alignment) {
    for (handleLayout layout : candidate.shape.lines) {
      List<LatLng2> polyline = layout.getPoints();
      // Starting at 1 pairs each point with the one before it, so a polyline with fewer than two
      // points contributes no segments.
      for (int i = 1; i < polyline.size(); ++i) {
        LatLng2 start = polyline.get(i - 1);
        LatLng2 end = polyline.get(i);
        // Distance from the anchor to this segment.
        if (LatLng2.distanceToSegment(start, end, anchor, scratchPoint) < 10000.0f) {
          return 1.0f;
        }
      }
    }
    return 0.0f;
  }
}
