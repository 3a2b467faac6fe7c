/*
 * The setter side of a label transform. reset clears it, setRotatedTransform defines it in screen
 * space from an anchor, a rotation and two scales, and setAnchoredTransform defines it from a map
 * position and two axis vectors.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.labels2.LabelGeometry.MutablePointF;

interface LabelTransformer {
  void reset();

  void setRotatedTransform(MutablePointF anchorPoint, double rotation, float scaleX, float scaleY);

  void setAnchoredTransform(LatLng2 anchorPos, MutablePointF pivotX, MutablePointF pivotY);
}
