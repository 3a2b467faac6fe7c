/*
 * Sorts label features into seven HashSets, one per LabelVisibility value, and turns them into a
 * DefaultPolicy of Feature collections. The sets persist across calls until clear empties all
 * seven, so one instance can be reused for several rounds of additions.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.aag.fc_2;

import java.util.HashSet;
import java.util.Set;

final class LabelSets {
  /**
   * Membership relies on LabelFeature's equals and hashCode, so re-adding an equal label has no
   * effect.
   */
  private final Set<LabelFeature> allVisible;
  private final Set<LabelFeature> primarySecondaryVisible;
  private final Set<LabelFeature> primaryTertiaryVisible;
  private final Set<LabelFeature> onlyPrimaryVisible;
  private final Set<LabelFeature> repressed;
  private final Set<LabelFeature> placedInvisible;
  private final Set<LabelFeature> trumpedPromoted;

  /** Create empty label sets. */
  public LabelSets() {
    this.allVisible = new HashSet<>();
    this.primarySecondaryVisible = new HashSet<>();
    this.primaryTertiaryVisible = new HashSet<>();
    this.onlyPrimaryVisible = new HashSet<>();
    this.repressed = new HashSet<>();
    this.placedInvisible = new HashSet<>();
    this.trumpedPromoted = new HashSet<>();
  }

  /** Build an immutable snapshot of the features in each set. */
  public final com.google.android.libraries.navigation.internal.styledline.DefaultPolicy buildState() {
    // Arguments follow this order rather than the field order, with trumpedPromoted coming before
    // placedInvisible. Each set is mapped through getFeature before being passed on.
    return new com.google.android.libraries.navigation.internal.styledline.DefaultPolicy(
        com.google.android.libraries.navigation.internal.aag.em_2.a(fc_2.a(allVisible, LabelFeature::getFeature)),
        com.google.android.libraries.navigation.internal.aag.em_2.a(fc_2.a(primarySecondaryVisible, LabelFeature::getFeature)),
        com.google.android.libraries.navigation.internal.aag.em_2.a(fc_2.a(primaryTertiaryVisible, LabelFeature::getFeature)),
        com.google.android.libraries.navigation.internal.aag.em_2.a(fc_2.a(onlyPrimaryVisible, LabelFeature::getFeature)),
        com.google.android.libraries.navigation.internal.aag.em_2.a(fc_2.a(repressed, LabelFeature::getFeature)),
        com.google.android.libraries.navigation.internal.aag.em_2.a(fc_2.a(trumpedPromoted, LabelFeature::getFeature)),
        com.google.android.libraries.navigation.internal.aag.em_2.a(fc_2.a(placedInvisible, LabelFeature::getFeature)));
  }

  /** Remove all labels from the sets. */
  public final void clear() {
    // Each set is emptied in place; the set objects themselves are kept.
    this.allVisible.clear();
    this.primarySecondaryVisible.clear();
    this.primaryTertiaryVisible.clear();
    this.onlyPrimaryVisible.clear();
    this.repressed.clear();
    this.placedInvisible.clear();
    this.trumpedPromoted.clear();
  }

  /** Add a label to the set that reflects its visibility status. */
  public final void add(LabelFeature labelFeature, LabelVisibility labelVisibility) {
    // A null visibility makes the enum switch throw NullPointerException before any set is
    // touched.
    switch (labelVisibility) {
      // add never removes a label from another set, so a label added with two visibilities ends up
      // in both.
      case ALL_VISIBLE:
        allVisible.add(labelFeature);
        break;
      case PRIMARY_SECONDARY_VISIBLE:
        primarySecondaryVisible.add(labelFeature);
        break;
      case PRIMARY_TERTIARY_VISIBLE:
        primaryTertiaryVisible.add(labelFeature);
        break;
      case ONLY_PRIMARY_VISIBLE:
        onlyPrimaryVisible.add(labelFeature);
        break;
      case REPRESSED:
        repressed.add(labelFeature);
        break;
      case PLACED_INVISIBLE:
        placedInvisible.add(labelFeature);
        break;
      case TRUMPED_PROMOTED:
        trumpedPromoted.add(labelFeature);
        break;
      // Every LabelVisibility constant has a case, so this branch is reached only if constants are
      // added.
      default:
        break;
    }
  }
}
