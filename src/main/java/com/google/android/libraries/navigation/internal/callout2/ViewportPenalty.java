package com.google.android.libraries.navigation.internal.callout2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;

/** A containment score anchored at the candidate's label position. */
public final class ViewportPenalty extends ContainmentPenalty {
  /**
   * Every candidate for a label shares one anchor, the label's own position.
   */
  @Override
  public final LatLng2 getAnchor(Candidate candidate) {
    return candidate.label.position;
  }

  public ViewportPenalty() {
    super(new CalloutPlacer());
  }
}
