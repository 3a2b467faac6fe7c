/*
 * Holds three immutable groups of semantic labels: a list for directions, an absolute list for
 * navigation, and a map from string keys to label lists for navigation. All three are required,
 * and equals, hashCode and toString treat them as the value.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.routing2.SemanticLabel;

import java.util.Objects;

final class AutoValue_SemanticLabels extends SemanticLabels {
  private final dq<SemanticLabel.Label> labelsForDirections;

  private final dq<SemanticLabel.Label> absoluteLabelsForNavigation;

  private final dt<String, dq<SemanticLabel.Label>> relativeLabelsForNavigation;

  public AutoValue_SemanticLabels(
      dq<SemanticLabel.Label> labelsForDirections,
      dq<SemanticLabel.Label> absoluteLabelsForNavigation,
      dt<String, dq<SemanticLabel.Label>> relativeLabelsForNavigation) {
    // The checks run in argument order, so when several arguments are null, the exception names
    // labelsForDirections first, then absoluteLabelsForNavigation.
    Objects.requireNonNull(labelsForDirections, "Null labelsForDirections");
    this.labelsForDirections = labelsForDirections;
    Objects.requireNonNull(absoluteLabelsForNavigation, "Null absoluteLabelsForNavigation");
    this.absoluteLabelsForNavigation = absoluteLabelsForNavigation;
    Objects.requireNonNull(relativeLabelsForNavigation, "Null relativeLabelsForNavigation");
    this.relativeLabelsForNavigation = relativeLabelsForNavigation;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SemanticLabels and reads its values through the getters. Because no field can be
    // null, plain equals calls are enough, and && stops at the first mismatch.
    if (o instanceof SemanticLabels) {
      SemanticLabels that = (SemanticLabels) o;
      if (labelsForDirections.equals(that.getLabelsForDirections())
          && absoluteLabelsForNavigation.equals(that.getAbsoluteLabelsForNavigation())
          && relativeLabelsForNavigation.equals(that.getRelativeLabelsForNavigation())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts from the directions hash XORed with 0xf4243. For each later field it multiplies by
    // 1000003 and XORs in that field's hash, so the order of the fields affects the result.
    return ((labelsForDirections.hashCode() ^ 0xf4243) * 1000003
            ^ absoluteLabelsForNavigation.hashCode())
            * 1000003
        ^ relativeLabelsForNavigation.hashCode();
  }

  @Override
  public final String toString() {
    // Each group is turned into text with String.valueOf, which gives "null" for a null reference.
    // The texts are then passed with their labels to the helpers in field order.
    String labelsForDirectionsString = String.valueOf(labelsForDirections);
    String absoluteLabelsString = String.valueOf(absoluteLabelsForNavigation);
    String relativeLabelsString = String.valueOf(relativeLabelsForNavigation);
    return androidx.compose.foundation.b_2.c(
        androidx.appcompat.graphics.drawable.a_2.e(
            "SemanticLabels{labelsForDirections=",
            labelsForDirectionsString,
            ", absoluteLabelsForNavigation=",
            absoluteLabelsString,
            ", relativeLabelsForNavigation="),
        relativeLabelsString,
        "}");
  }

  @Override
  public final dq<SemanticLabel.Label> getAbsoluteLabelsForNavigation() {
    return absoluteLabelsForNavigation;
  }

  @Override
  public final dq<SemanticLabel.Label> getLabelsForDirections() {
    return labelsForDirections;
  }

  @Override
  public final dt<String, dq<SemanticLabel.Label>> getRelativeLabelsForNavigation() {
    return relativeLabelsForNavigation;
  }
}
