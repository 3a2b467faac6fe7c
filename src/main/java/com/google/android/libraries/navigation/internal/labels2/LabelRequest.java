/*
 * Immutable holder for one label feature together with its feature ids, style list, style key,
 * group and sortIndex. The list references are stored as given, not copied, so later changes to
 * them show through.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.polyline.IntegerList;
import com.google.android.libraries.navigation.internal.polyline.LabelMode;

import java.util.List;

final class LabelRequest {
  public final LabelFeature feature;
  public final List<Integer> featureIds;
  public final IntegerList style;
  public final LabelMode.StyleKey styleKey;
  public final LabelGroup2 labelGroup;
  public final int sortIndex;

  private LabelRequest(LabelFeature feature, List<Integer> featureIds, IntegerList style, LabelMode.StyleKey styleKey, LabelGroup2 labelGroup, int sortIndex) {
    this.feature = feature;
    this.featureIds = featureIds;
    this.style = style;
    this.styleKey = styleKey;
    this.labelGroup = labelGroup;
    this.sortIndex = sortIndex;
  }

  /**
   * Accepts a raw List and ignores the trailing byte; it only delegates to the private
   * constructor.
   */
  public LabelRequest(LabelFeature feature, List featureIds, IntegerList style, LabelMode.StyleKey styleKey, LabelGroup2 labelGroup, int sortIndex, byte b) {
    this(feature, featureIds, style, styleKey, labelGroup, sortIndex);
  }
}
