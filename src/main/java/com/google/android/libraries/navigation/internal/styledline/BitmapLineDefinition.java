/*
 * Immutable LineDefinition holding a required stroke style and optional body, start cap and end
 * cap bitmaps. Equality and hashing are computed field by field, so definitions built from equal
 * parts compare equal.
 */
package com.google.android.libraries.navigation.internal.styledline;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.polyline.Segment;

import java.util.Objects;

/** Implementation of {@link LineDefinition} that uses Bitmaps to draw cap and body */
final class BitmapLineDefinition extends LineDefinition {
  private final Segment strokeStyle;
  private final Bitmap lineBitmap;
  private final Bitmap startCapBitmap;
  private final Bitmap endCapBitmap;

  public BitmapLineDefinition(Segment strokeStyle, Bitmap lineBitmap, Bitmap startCapBitmap, Bitmap endCapBitmap) {
    // Only the stroke style is required, and a null here throws NullPointerException. Any of the
    // three bitmaps may be null, which the two-argument LineDefinition.create relies on for both
    // caps.
    Objects.requireNonNull(strokeStyle, "Null strokeStyle");
    this.strokeStyle = strokeStyle;
    this.lineBitmap = lineBitmap;
    this.startCapBitmap = startCapBitmap;
    this.endCapBitmap = endCapBitmap;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LineDefinition, not only this class, and reads the other side through its
    // getters. A null bitmap matches only a null bitmap; otherwise the bitmap's own equals
    // decides.
    if (o instanceof LineDefinition) {
      LineDefinition that = (LineDefinition) o;
      return strokeStyle.equals(that.getStrokeStyle())
          && (lineBitmap == null ? that.getLineBitmap() == null : lineBitmap.equals(that.getLineBitmap()))
          && (startCapBitmap == null
              ? that.getStartCapBitmap() == null
              : startCapBitmap.equals(that.getStartCapBitmap()))
          && (endCapBitmap == null
              ? that.getEndCapBitmap() == null
              : endCapBitmap.equals(that.getEndCapBitmap()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is XORed in, then multiplied by 1000003 in int arithmetic, which wraps on
    // overflow. A null bitmap contributes 0, so with no bitmaps the result is (s ^ 1000003) *
    // 1000003 multiplied by 1000003 twice more, where s is the stroke style hash.
    int h = (strokeStyle.hashCode() ^ 1000003) * 1000003;
    h = (h ^ (lineBitmap == null ? 0 : lineBitmap.hashCode())) * 1000003;
    h = (h ^ (startCapBitmap == null ? 0 : startCapBitmap.hashCode())) * 1000003;
    return h ^ (endCapBitmap != null ? endCapBitmap.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "BitmapLineDefinition{strokeStyle=" + strokeStyle
        + ", lineBitmap=" + lineBitmap
        + ", startCapBitmap=" + startCapBitmap
        + ", endCapBitmap=" + endCapBitmap + "}";
  }

  @Override
  public Segment getStrokeStyle() {
    return strokeStyle;
  }

  @Override
  public Bitmap getLineBitmap() {
    return lineBitmap;
  }

  @Override
  public Bitmap getStartCapBitmap() {
    return startCapBitmap;
  }

  @Override
  public Bitmap getEndCapBitmap() {
    return endCapBitmap;
  }
}
