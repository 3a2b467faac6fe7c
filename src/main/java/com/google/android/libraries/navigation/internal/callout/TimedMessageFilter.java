/*
 * Supplies a predicate that keeps features whose label timestamp is in a given id set; features
 * lacking a label timestamp never match.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.base.Predicate;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.labels.FeatureLabelUtil;
import com.google.android.libraries.navigation.internal.polyline.Feature2;

public final class TimedMessageFilter extends BaseFilter {

  public TimedMessageFilter(FilterConfig.Source source) {
    super(source);
  }

  public static Predicate<Feature2> matchingIds(final ImmutableSet<Long> ids) {
    return f -> {
      // Matching is exact Long equality: ids {5} accept only a label timestamp of 5.
      if (FeatureLabelUtil.hasLabelTimestamp(f)) {
        return ids.contains(FeatureLabelUtil.getLabelTimestamp(f));
      }
      return false;
    };
  }
}
