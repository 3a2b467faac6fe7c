/*
 * ElementFilter that first matches the feature proto's own terms against the request. Only when
 * that fails does it look up the feature's style index and ask the CriteriaMatcher for a cached
 * match at that index.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.navigation.internal.labels2.LabelFeature;
import com.google.android.libraries.navigation.internal.polyline.AnimationRequest;
import com.google.android.libraries.navigation.internal.style2.CriteriaMatcher;

/**
 * Validates that a {@link LabelFeature} matches a specified {@link AnimationRequest}, falling back
 * to matching by the feature's style index.
 */
final class FallbackElementFilter implements ElementFilter {

  private final LabelStyles.Indexer indexer;
  private final CriteriaMatcher delegate;

  public FallbackElementFilter(LabelStyles.Indexer indexer, CriteriaMatcher delegate) {
    this.indexer = indexer;
    this.delegate = delegate;
  }

  @Override
  public final boolean matches(LabelFeature labelFeature, AnimationRequest animationRequest) {
    if (CriteriaMatcher.matchesCriteria(labelFeature.getProto().terms, animationRequest)) {
      return true;
    } else {
      int styleIndex = this.indexer.indexOf(labelFeature);
      // An index of -1 is treated as "no style", so the feature does not match and the delegate is
      // not consulted.
      if (styleIndex == -1) {
        return false;
      } else {
        // Reached only after the direct term match failed.
        return this.delegate.matchesCached(
            styleIndex, labelFeature.getProto().terms, animationRequest);
      }
    }
  }
}
