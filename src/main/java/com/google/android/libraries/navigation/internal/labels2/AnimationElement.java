/*
 * Immutable value holding a texture, a render request, an int class and an element type, read back
 * through the LabelGroup.LabelItem getters getSize, getStyle, getIndex and getType. The
 * constructor rejects a null texture, animation or type, so equals, hashCode and toString use
 * those fields without null checks. Equality is decided through the other object's getters, so it
 * works against any LabelItem and not only against this class.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.polyline.RenderRequest;

final class AnimationElement extends LabelGroup.LabelItem {
  private final RenderRequest animation;
  private final com.google.android.libraries.navigation.internal.texture.Texture texture;
  private final int animationClass;
  private final ElementType type;

  public AnimationElement(
      com.google.android.libraries.navigation.internal.texture.Texture texture,
      RenderRequest animation,
      int animationClass,
      ElementType type) {
    // Null checks run in argument order, so when several arguments are null the
    // NullPointerException names the texture first.
    if (texture == null) {
      throw new NullPointerException("Null texture");
    }
    this.texture = texture;
    if (animation == null) {
      throw new NullPointerException("Null animation");
    }
    this.animation = animation;
    this.animationClass = animationClass;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LabelItem whose getSize, getStyle, getIndex and getType return equal values compares
    // equal, whatever its concrete class.
    if (o instanceof LabelGroup.LabelItem) {
      LabelGroup.LabelItem that = (LabelGroup.LabelItem) o;
      return this.texture.equals(that.getSize())
          && this.animation.equals(that.getStyle())
          && this.animationClass == that.getIndex()
          && this.type.equals(that.getType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the four fields in the order equals compares them, multiplying by 1000003 before each
    // XOR, so objects equal under equals always hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.texture.hashCode();
    h$ *= 1000003;
    h$ ^= this.animation.hashCode();
    h$ *= 1000003;
    h$ ^= this.animationClass;
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "Element{"
        + "texture="
        + texture
        + ", "
        + "animation="
        + animation
        + ", "
        + "animationClass="
        + animationClass
        + ", "
        + "type="
        + type
        + "}";
  }

  @Override
  public int getIndex() {
    return animationClass;
  }

  @Override
  public ElementType getType() {
    return type;
  }

  @Override
  public com.google.android.libraries.navigation.internal.texture.Texture getSize() {
    return texture;
  }

  @Override
  public RenderRequest getStyle() {
    return animation;
  }
}
