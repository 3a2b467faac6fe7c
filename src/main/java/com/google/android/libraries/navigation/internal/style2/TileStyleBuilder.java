/*
 * Declares the TileStyle properties as abstract fluent setters; a subclass supplies the storage
 * and autoBuild. Getters are declared only for the nine properties that build clamps, because
 * build reads each of them, normalizes it and writes it back before calling autoBuild. Callers
 * should use build, since calling autoBuild directly skips all clamping.
 */
package com.google.android.libraries.navigation.internal.style2;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.polyline.db_2;

/** Builder for {@link TileStyle}. */
public abstract class TileStyleBuilder {

  /** Clamps the values to their valid ranges and builds the style. */
  public final TileStyle build() {
    // Each step reads the current value through the getter and stores the clamped value through
    // the setter, for example horizontal padding -3 becomes 0.
    horizontalPadding(Math.max(0, horizontalPadding()));
    verticalPadding(Math.max(0, verticalPadding()));
    cornerRadius(Math.max(0.0f, cornerRadius()));
    offsetX(Math.max(0.0f, offsetX()));
    offsetY(Math.max(0.0f, offsetY()));
    maxHeight(Math.max(0, maxHeight()));
    // maxWidth must be clamped before the minWidth step reads it: maxWidth -5 becomes 0, then
    // minWidth 10 becomes min(0, 10) = 0.
    maxWidth(Math.max(0, maxWidth()));
    // The minimum width never exceeds the maximum width.
    minWidth(Math.min(maxWidth(), Math.max(0, minWidth())));
    // Margin, fill color, stroke, shape and alignments are passed through unchanged.
    haloWidth(Math.max(0.0f, haloWidth()));
    return autoBuild();
  }

  public abstract float haloWidth();

  public abstract TileStyleBuilder haloWidth(float haloWidth);

  public abstract TileStyleBuilder minWidth(int minWidth);

  public abstract TileStyleBuilder alignments(
      dq<com.google.android.libraries.navigation.internal.aef.a_2.a_3> alignments);

  public abstract TileStyleBuilder shape(db_2.a_2 shape);

  public abstract TileStyleBuilder stroke(Stroke stroke);

  public abstract TileStyleBuilder flipped(boolean flipped);

  public abstract float cornerRadius();

  public abstract TileStyleBuilder cornerRadius(float radius);

  public abstract TileStyleBuilder maxHeight(int maxHeight);

  public abstract TileStyleBuilder textOnOutline(boolean textOnOutline);

  public abstract float offsetX();

  public abstract TileStyleBuilder offsetX(float offsetX);

  public abstract TileStyleBuilder maxWidth(int maxWidth);

  public abstract float offsetY();

  public abstract TileStyleBuilder offsetY(float offsetY);

  public abstract TileStyleBuilder fillColor(int fillColor);

  public abstract int minWidth();

  public abstract TileStyleBuilder horizontalPadding(int padding);

  public abstract int maxHeight();

  public abstract TileStyleBuilder verticalPadding(int padding);

  public abstract int maxWidth();

  public abstract TileStyleBuilder margin(int margin);

  public abstract int horizontalPadding();

  public abstract int verticalPadding();

  /**
   * Public, so it can be called directly, but then none of the clamping in build is applied.
   */
  public abstract TileStyle autoBuild();
}
