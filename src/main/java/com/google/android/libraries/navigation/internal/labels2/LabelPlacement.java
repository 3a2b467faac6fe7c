/*
 * Pairs a LabelLayer int with a LabelGroup2. defaultInstance builds a new PRIMARY/NONE placement
 * on every call instead of sharing one.
 */
package com.google.android.libraries.navigation.internal.labels2;

final class LabelPlacement {

  public final int layer;

  public final LabelGroup2 group;

  public LabelPlacement(int layer, LabelGroup2 group) {
    this.layer = layer;
    this.group = group;
  }

  public static LabelPlacement defaultInstance() {
    return new LabelPlacement(LabelLayer.PRIMARY, LabelGroup2.NONE);
  }
}
