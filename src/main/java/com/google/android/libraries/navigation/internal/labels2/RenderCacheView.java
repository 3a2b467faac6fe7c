package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.collect.ImmutableCollection;
import com.google.android.libraries.navigation.internal.polyline.Feature2;

/** A label listener that can be enabled and receives the visible keys. */
public interface RenderCacheView extends LabelListener {
  boolean isEnabled();

  /**
   * Receives the collection of currently visible keys.
   */
  void setKeys(ImmutableCollection<Feature2> visibleKeys);
}
