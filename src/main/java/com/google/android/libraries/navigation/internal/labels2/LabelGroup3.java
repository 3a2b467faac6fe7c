package com.google.android.libraries.navigation.internal.labels2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an index and a list of child label features.
 */
public final class LabelGroup3 {
  /**
   * -1 until an index is assigned.
   */
  public int index = -1;
  public List<LabelFeature> children = new ArrayList<>();
}
