/*
 * Concrete class behind AccessibleLabel.create. It keeps the three values in final fields, rejects
 * a null render op or null bounds when constructed, and bases equality, hashing and the text form
 * on all three.
 */
package com.google.android.libraries.navigation.internal.accessibility;

import com.google.android.libraries.navigation.internal.geometry3.IntRect2;
import com.google.android.libraries.navigation.internal.polyline.Feature2;

final class AutoValue_AccessibleLabel extends AccessibleLabel {

  private final int labelId;
  private final Feature2 labelRenderOp;
  private final IntRect2 renderedBounds;

  public AutoValue_AccessibleLabel(
      int labelId,
      Feature2 labelRenderOp,
      IntRect2 renderedBounds) {
    this.labelId = labelId;
    // The checks run in field order, so when both objects are null the exception names
    // labelRenderOp.
    if (labelRenderOp == null) {
      throw new NullPointerException("Null labelRenderOp");
    }
    this.labelRenderOp = labelRenderOp;
    if (renderedBounds == null) {
      throw new NullPointerException("Null renderedBounds");
    }
    this.renderedBounds = renderedBounds;
  }

  @Override
  public final int getLabelId() {
    return labelId;
  }

  @Override
  public final Feature2 getLabelRenderOp() {
    return labelRenderOp;
  }

  @Override
  public final IntRect2 getRenderedBounds() {
    return renderedBounds;
  }

  @Override
  public final String toString() {
    return "AccessibleLabel{"
        + "labelId=" + labelId + ", "
        + "labelRenderOp=" + labelRenderOp + ", "
        + "renderedBounds=" + renderedBounds
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AccessibleLabel is accepted and compared through its getters, so equality does not
    // depend on the concrete class.
    if (o instanceof AccessibleLabel) {
      AccessibleLabel that = (AccessibleLabel) o;
      return this.labelId == that.getLabelId()
          && this.labelRenderOp.equals(that.getLabelRenderOp())
          && this.renderedBounds.equals(that.getRenderedBounds());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field, so the field order changes
    // the hash. Int overflow wraps silently, which is acceptable for a hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.labelId;
    h$ *= 1000003;
    h$ ^= this.labelRenderOp.hashCode();
    h$ *= 1000003;
    h$ ^= this.renderedBounds.hashCode();
    return h$;
  }
}
