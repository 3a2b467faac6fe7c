/*
 * Resolves a LineStyle for one Feature2 key, or returns LineStyle values in a map keyed by
 * StyledFeature.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.styledline.LineStyleProto.LineStyle;
import com.google.android.libraries.navigation.internal.styledline.StyledFeature;

import java.util.Map;

public interface LabelLookup {
  LineStyle getResult(Feature2 normalizedFeatureKey);

  Map<StyledFeature, LineStyle> getResultsByKey();
}
