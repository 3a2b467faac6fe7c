package com.google.android.libraries.navigation.internal.subscription;

import com.google.android.libraries.navigation.internal.collect.ImmutableSet2;

/**
 * Represents the entity that retrieves all the active display transforms
 */
public interface TransformProvider {
  /**
   * Returns the display transforms currently active for segments in the tile with this key; empty
   * when none are registered.
   */
  ImmutableSet2<Integer> getTransforms(long key);
}
