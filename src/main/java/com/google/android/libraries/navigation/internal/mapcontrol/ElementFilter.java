package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.navigation.internal.labels2.LabelFeature;
import com.google.android.libraries.navigation.internal.polyline.AnimationRequest;

/**
 * Interface for different filter implementations. The filter accepts a LabelFeature and an
 * AnimationRequest, and returns whether or not the LabelFeature matches.
 */
interface ElementFilter {

  /**
   * Apply the filter to a particular {@code LabelFeature} and {@code AnimationRequest}. If the
   * feature matches the filter criteria, then return true; otherwise return false.
   */
  boolean matches(LabelFeature labelFeature, AnimationRequest animationRequest);
}
