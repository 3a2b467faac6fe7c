/*
 * Holds the current turn arrow color set. It starts from the default styles and is rebuilt by
 * applyOptions from StyleOptions, and get returns whichever set was built last. Options that are
 * not set fall back to resource default colors, and custom secondary colors are blended under a
 * translucent white overlay.
 */
package com.google.android.libraries.navigation.internal.style3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.libraries.navigation.internal.arrowmodel.TurnArrow.ArrowVariants;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.res.ColorIds;
import com.google.android.libraries.navigation.internal.styleparcel.StyleOptions;

/**
 * Supplies turn arrow colors built from {@link StyleOptions}.
 */
public class ColorSupplier implements Provider {

  private final Context context;
  private ArrowVariants colors;
  // Translucent white that is blended over the custom secondary colors.
  private static final Integer overlayColor
    = Color.argb(63, 255, 255, 255);

  public ColorSupplier(Context context) {
    this.context = context;
    colors = com.google.android.libraries.navigation.internal.arrowstyles.TurnArrowStyles.createDefault(context);
  }

  @Override
  public final Object get() {
    return colors;
  }

  /**
   * Each call starts over from the options and the defaults, so earlier calls do not carry over.
   * Example: with only secondaryColor set, p is the default background, rgb is the blended custom
   * color and rgbStroke is the default secondary stroke.
   */
  public final void applyOptions(StyleOptions so) {
    Resources r = context.getResources();
    final int DEFAULT_BACKGROUND_COLOR = r.getColor(ColorIds.backgroundDefault);
    final int DEFAULT_SECONDARY_COLOR = r.getColor(ColorIds.secondaryDefault);
    final int DEFAULT_SECONDARY_STROKE_COLOR = r.getColor(ColorIds.secondaryStrokeDefault);
    final int DEFAULT_PRIMARY_STROKE_COLOR = r.getColor(ColorIds.backgroundDefault);

    // p fills both the first and the fourth color argument.
    int p = so.backgroundColor != null ? so.backgroundColor : DEFAULT_BACKGROUND_COLOR;
    int rgb;
    if (so.secondaryColor != null) {
      // compositeColors draws overlayColor on top of the custom color, which lightens it.
      rgb = ColorUtils.compositeColors(overlayColor, so.secondaryColor);
    } else {
      rgb = DEFAULT_SECONDARY_COLOR;
    }
    int rgbStroke;
    if (so.secondaryStrokeColor != null) {
      rgbStroke = ColorUtils.compositeColors(overlayColor, so.secondaryStrokeColor);
    } else {
      rgbStroke = DEFAULT_SECONDARY_STROKE_COLOR;
    }

    colors
      = com.google.android.libraries.navigation.internal.arrowstyles.TurnArrowStyles
      .create(context,
         p,
         rgb,
         r.getColor(ColorIds.backgroundDefault),
         p,
         rgbStroke,
         DEFAULT_PRIMARY_STROKE_COLOR);
  }

}
