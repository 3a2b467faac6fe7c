/*
 * Immutable value holding a tile payload, a source texture and an element type, returned through
 * the LabelGroup.ItemStyle getters getAppearance, getSize and getType. The constructor throws
 * NullPointerException on any null argument, checking in argument order, so equals, hashCode and
 * toString use the fields without null checks.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.polyline.TilePayload;

final class TransitionElement extends LabelGroup.ItemStyle {
  private final TilePayload animation;
  private final com.google.android.libraries.navigation.internal.texture.Texture sourceTexture;
  private final ElementType sourceType;

  public TransitionElement(
      TilePayload animation,
      com.google.android.libraries.navigation.internal.texture.Texture sourceTexture,
      ElementType sourceType) {
    if (animation == null) {
      throw new NullPointerException("Null animation");
    }
    this.animation = animation;
    if (sourceTexture == null) {
      throw new NullPointerException("Null sourceTexture");
    }
    this.sourceTexture = sourceTexture;
    if (sourceType == null) {
      throw new NullPointerException("Null sourceType");
    }
    this.sourceType = sourceType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality is decided by getter values against any ItemStyle, so an instance of another
    // ItemStyle class with equal appearance, size and type compares equal.
    if (o instanceof LabelGroup.ItemStyle) {
      LabelGroup.ItemStyle that = (LabelGroup.ItemStyle) o;
      return this.animation.equals(that.getAppearance())
          && this.sourceTexture.equals(that.getSize())
          && this.sourceType.equals(that.getType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes animation, texture and type in the order equals checks them, multiplying by 1000003
    // before each XOR.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.animation.hashCode();
    h$ *= 1000003;
    h$ ^= this.sourceTexture.hashCode();
    h$ *= 1000003;
    h$ ^= this.sourceType.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "TransitionElement{"
        + "animation="
        + animation
        + ", "
        + "sourceTexture="
        + sourceTexture
        + ", "
        + "sourceType="
        + sourceType
        + "}";
  }

  @Override
  public ElementType getType() {
    return sourceType;
  }

  @Override
  public com.google.android.libraries.navigation.internal.texture.Texture getSize() {
    return sourceTexture;
  }

  @Override
  public TilePayload getAppearance() {
    return animation;
  }
}
