/*
 * Immutable value object holding a required stroke style and three optional texture keys: one for
 * the line body, one for the start cap and one for the end cap. Equality, hashing and the text
 * form all cover these same four fields, so instances work as keys in hash-based collections. A
 * null stroke style is rejected at construction, while any of the texture keys may be null.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.navigation.internal.polyline.cv;

import render.stroke.TextureKey;

final class AutoBitmapLineDefinition extends BitmapLineDefinition {
  private final cv strokeStyle;
  private final TextureKey lineTextureKey;
  private final TextureKey startCapTextureKey;
  private final TextureKey endCapTextureKey;

  public AutoBitmapLineDefinition(cv strokeStyle, TextureKey lineTextureKey, TextureKey startCapTextureKey, TextureKey endCapTextureKey) {
    // The stroke style is the only field that equals, hashCode and toString dereference directly,
    // so it must be present; the texture keys are null-checked wherever they are used.
    if (strokeStyle == null) {
      throw new NullPointerException("Null strokeStyle");
    } else {
      this.strokeStyle = strokeStyle;
      this.lineTextureKey = lineTextureKey;
      this.startCapTextureKey = startCapTextureKey;
      this.endCapTextureKey = endCapTextureKey;
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality is checked through the superclass getters, so this instance can equal any other
    // BitmapLineDefinition subclass that reports the same four values.
    if (o instanceof BitmapLineDefinition) {
      BitmapLineDefinition other = (BitmapLineDefinition) o;
      // Two null keys count as equal, and a null key never equals a non-null one.
      return this.strokeStyle.equals(other.getStrokeStyle())
          && (this.lineTextureKey == null
              ? other.getLineTextureKey() == null
              : this.lineTextureKey.equals(other.getLineTextureKey()))
          && (this.startCapTextureKey == null
              ? other.getStartCapTextureKey() == null
              : this.startCapTextureKey.equals(other.getStartCapTextureKey()))
          && (this.endCapTextureKey == null
              ? other.getEndCapTextureKey() == null
              : this.endCapTextureKey.equals(other.getEndCapTextureKey()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in by XOR and then multiplied by 1000003, so the order of the fields
    // changes the result; a null key contributes 0.
    int hash = (this.strokeStyle.hashCode() ^ 1000003) * 1000003;
    hash = (hash ^ (this.lineTextureKey == null ? 0 : this.lineTextureKey.hashCode())) * 1000003;
    hash = (hash ^ (this.startCapTextureKey == null ? 0 : this.startCapTextureKey.hashCode())) * 1000003;
    return hash ^ (this.endCapTextureKey == null ? 0 : this.endCapTextureKey.hashCode());
  }

  @Override
  public final String toString() {
    String strokeStyleText = String.valueOf(this.strokeStyle);
    String lineText = String.valueOf(this.lineTextureKey);
    String startCapText = String.valueOf(this.startCapTextureKey);
    String endCapText = String.valueOf(this.endCapTextureKey);
    // The initial capacity is only a size hint, and the builder grows if the text turns out
    // longer.
    StringBuilder builder = new StringBuilder(strokeStyleText.length() + 90 + lineText.length() + startCapText.length() + endCapText.length());
    builder.append("BitmapLineDefinitionInternal{strokeStyle=");
    builder.append(strokeStyleText);
    builder.append(", lineTextureKey=");
    builder.append(lineText);
    builder.append(", startCapTextureKey=");
    builder.append(startCapText);
    builder.append(", endCapTextureKey=");
    builder.append(endCapText);
    builder.append("}");
    return builder.toString();
  }

  @Override
  public final TextureKey getEndCapTextureKey() {
    return this.endCapTextureKey;
  }

  @Override
  public final TextureKey getLineTextureKey() {
    return this.lineTextureKey;
  }

  @Override
  public final TextureKey getStartCapTextureKey() {
    return this.startCapTextureKey;
  }

  @Override
  public final cv getStrokeStyle() {
    return this.strokeStyle;
  }
}
