package com.google.android.libraries.navigation.internal.callout2;

import com.google.android.libraries.navigation.internal.util.Diagnostics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScorerBuilder {

  private final List<WeightedScorer> scorers = new ArrayList<>();

  /**
   * Adds a scorer without a threshold.
   *
   * @param weight must be > 0.
   * @param scorer LocalTimeMapper to use.
   */
  public ScorerBuilder addScorer(int weight, LocalTimeMapper scorer) {
    // An invalid weight is reported and the scorer dropped. The builder is still returned so
    // chained calls continue.
    if (weight <= 0) {
      Diagnostics.report("weight must be > 0. Scorer will not be added.");
      return this;
    }
    // An infinite threshold is stored, but hasThreshold is false, so this scorer sorts after
    // thresholded ones.
    this.scorers.add(new WeightedScorer(scorer, false, weight, Float.POSITIVE_INFINITY));
    return this;
  }

  /**
   * Adds a scorer with a threshold.
   *
   * @param weight must be >= 0.
   * @param scorer LocalTimeMapper to use.
   * @param threshold must be in range [0:1).
   */
  public ScorerBuilder addThresholdScorer(
      int weight, LocalTimeMapper scorer, float threshold) {
    // Unlike addScorer, a weight of 0 is allowed here.
    if (weight < 0) {
      Diagnostics.report(
          "weight must be >= 0. Scorer will not be added.");
      return this;
    }
    if (threshold < 0 || threshold >= 1) {
      Diagnostics.report(
          "threshold must be in range [0:1). Scorer will not be added.");
      return this;
    }
    this.scorers.add(new WeightedScorer(scorer, true, weight, threshold));
    return this;
  }

  /**
   * Adds a thresholded scorer with zero weight and zero threshold.
   *
   * @param scorer LocalTimeMapper to use.
   */
  public ScorerBuilder addGate(LocalTimeMapper scorer) {
    // No validation: weight 0 and threshold 0 are fixed values.
    this.scorers.add(new WeightedScorer(scorer, true, 0, 0f));
    return this;
  }

  /**
   * Adds a thresholded scorer with an infinite threshold.
   *
   * @param weight must be > 0.
   * @param scorer LocalTimeMapper to use.
   */
  public ScorerBuilder addMandatory(int weight, LocalTimeMapper scorer) {
    if (weight <= 0) {
      Diagnostics.report("weight must be > 0. Scorer will not be added.");
      return this;
    }
    // Same checks as addScorer, but marked thresholded, so it sorts with the gates and threshold
    // scorers.
    this.scorers.add(new WeightedScorer(scorer, true, weight, Float.POSITIVE_INFINITY));
    return this;
  }

  /** Returns a new composite scorer instance with the provided scoring configuration. */
  public CompositeScorer build() {
    // Sort the thresholded scorers to the front of the list.
    List<WeightedScorer> scorerCopy = new ArrayList<>(this.scorers);
    // Collections.sort is stable, so insertion order holds within each group. Example: [A, B(t),
    // C, D(t)] becomes [B, D, A, C].
    Collections.sort(
        scorerCopy,
        (lhs, rhs) -> {
          if (lhs.hasThreshold() && !rhs.hasThreshold()) {
            return -1;
          } else if (!lhs.hasThreshold() && rhs.hasThreshold()) {
            return 1;
          } else {
            return 0;
          }
        });
    // The copy lets later adds on this builder leave already-built scorers unchanged.
    return new CompositeScorer(scorerCopy);
  }
}
