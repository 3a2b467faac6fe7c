package com.google.android.libraries.navigation.internal.features;

import java.util.List;

/**
 * Resolves a label path into ids.
 */
public interface PathResolver {
  /**
   * Returns the ids corresponding to the given path.
   *
   * @param labels is the sequence of labels of the path.
   * @return the corresponding ids.
   */
  com.google.android.libraries.navigation.internal.abe.g_2 resolve(List<Integer> labels);
}
