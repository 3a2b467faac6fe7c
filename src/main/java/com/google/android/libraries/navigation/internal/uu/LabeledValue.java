package com.google.android.libraries.navigation.internal.uu;

import com.google.android.libraries.navigation.internal.routing3.PathPoint;

/**
 * Holds a label, a point and a score.
 * <p>
 * This class is immutable.
 */
public final class LabeledValue {

  /**
   * Fields are final but the PathPoint may itself be mutable.
   */
  public final String label;

  public final PathPoint payload;

  public final double score;

  public LabeledValue(String label, PathPoint payload, double score) {
    this.label = label;
    this.payload = payload;
    this.score = score;
  }
}
