/*
 * Builds a progress-bar Drawable from two colors and a corner radius: a rounded background layer
 * under a rounded progress layer wrapped in a ClipDrawable. Colors and radius are resolved against
 * the context on each createDrawable call, so each call yields new drawables. The three inputs
 * also go to the superclass as its key parts.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;

/** Progress bar drawable with a clipped progress layer over a background layer. */
public class ProgressBarDrawable extends DrawableProvider {

  public ProgressBarDrawable(
      ColorSource backgroundColor,
      ColorSource progressColor,
      ConstantDimension cornerRadius) {
    super(new Object[] {backgroundColor, progressColor, cornerRadius});
    this.backgroundColor = backgroundColor;
    this.progressColor = progressColor;
    this.cornerRadius = cornerRadius;
  }

  private final ColorSource backgroundColor;
  private final ColorSource progressColor;
  private final ConstantDimension cornerRadius;

  @Override
  public final Drawable createDrawable(Context context) {
    final int backgroundColorValue = backgroundColor.resolveColor(context);
    final int progressColorValue = progressColor.resolveColor(context);
    final PaintDrawable backgroundDrawable = new PaintDrawable(backgroundColorValue);
    final PaintDrawable progressDrawable = new PaintDrawable(progressColorValue);
    backgroundDrawable.setCornerRadius(cornerRadius.resolve(context));
    progressDrawable.setCornerRadius(cornerRadius.resolve(context));
    final ClipDrawable clipDrawable =
        new ClipDrawable(progressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
    final LayerDrawable layers =
        new LayerDrawable(new Drawable[] {backgroundDrawable, clipDrawable});
    // These ids let a ProgressBar find its background and progress layers inside the
    // LayerDrawable.
    layers.setId(0, android.R.id.background);
    layers.setId(1, android.R.id.progress);

    return layers;
  }
}
