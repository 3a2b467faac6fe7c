/*
 * Value holder pairing a label id with its render operation and on-screen rectangle. The create
 * factory builds an AutoValue_AccessibleLabel, whose constructor rejects a null render op or null
 * bounds.
 */
package com.google.android.libraries.navigation.internal.accessibility;

import com.google.android.libraries.navigation.internal.geometry3.IntRect2;
import com.google.android.libraries.navigation.internal.polyline.Feature2;

/**
 * Stores accessibility information about a rendered label.
 */
public abstract class AccessibleLabel {
  public static AccessibleLabel create(int labelId, Feature2 labelRenderOp, IntRect2 renderedBounds) {
    return new AutoValue_AccessibleLabel(labelId, labelRenderOp, renderedBounds);
  }

  public abstract int getLabelId();

  public abstract IntRect2 getRenderedBounds();

  public abstract Feature2 getLabelRenderOp();
}
