/*
 * Seven visibility states; LabelSets keeps a separate set of labels for each.
 */
package com.google.android.libraries.navigation.internal.labels2;

public enum LabelVisibility {
  ALL_VISIBLE,
  PRIMARY_SECONDARY_VISIBLE,
  PRIMARY_TERTIARY_VISIBLE,
  ONLY_PRIMARY_VISIBLE,
  REPRESSED,
  PLACED_INVISIBLE,
  TRUMPED_PROMOTED
}
