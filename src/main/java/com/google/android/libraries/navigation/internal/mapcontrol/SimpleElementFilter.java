/*
 * Stateless ElementFilter that matches only the feature proto's terms against the request, with no
 * style-index fallback.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.navigation.internal.labels2.LabelFeature;
import com.google.android.libraries.navigation.internal.polyline.AnimationRequest;
import com.google.android.libraries.navigation.internal.style2.CriteriaMatcher;

/** Validates that a {@link LabelFeature} matches a specified {@link AnimationRequest}. */
final class SimpleElementFilter implements ElementFilter {

  @Override
  public final boolean matches(LabelFeature labelFeature, AnimationRequest animationRequest) {
    // The answer depends only on the two arguments.
    return CriteriaMatcher.matchesCriteria(labelFeature.getProto().terms, animationRequest);
  }

  public SimpleElementFilter() {}
}
