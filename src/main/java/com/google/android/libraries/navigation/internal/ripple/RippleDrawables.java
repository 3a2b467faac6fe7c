/*
 * Builds ripple touch feedback for views. Shared RippleSpec constants choose the mask that shapes
 * a ripple. createRipple turns color ints into ColorSource values. createRippleFromColors captures
 * two colors and a spec in a DrawableProvider whose createDrawable resolves them against a Context
 * on each call and returns a new RippleDrawable. The layered and state-list builders treat null
 * inputs the same way: a null color resolves to transparent or to no drawable, and a null spec or
 * mask means no mask.
 */
package com.google.android.libraries.navigation.internal.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;

import com.google.android.libraries.navigation.internal.drawing.ButtonFactory;
import com.google.android.libraries.navigation.internal.drawing.ColorSource;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.drawing.Drawables;
import com.google.android.libraries.navigation.internal.drawing.Shapes;
import com.google.android.libraries.navigation.internal.drawing.SolidColor2;
import com.google.android.libraries.navigation.internal.graphics.EmptyDrawable;
import com.google.android.libraries.navigation.internal.nightmode.DayNightColor;
import com.google.android.libraries.navigation.internal.nightmode.NightMode;
import com.google.android.libraries.navigation.internal.refs.BoolRefs;
import com.google.android.libraries.navigation.internal.refs.MaskRefs;
import com.google.android.libraries.navigation.internal.resources2.ColorRes2;

/**
 * Provider for ripple drawables.
 *
 * <p>A ripple drawable provides feedback to the user by expanding a tint from an interaction point,
 * before reverting to its original appearance.
 */
public final class RippleDrawables {

  public static final RippleSpec EMPTY =
      RippleSpec.create(
          /* mask= */ null, /* shouldFallbackToMaskedDrawable= */ false, false);

  /** White ripple. */
  public static final RippleSpec WHITE =
      RippleSpec.create(
          SolidColor2.of(Color.WHITE), /* shouldFallbackToMaskedDrawable= */ false, false);

  public static final RippleSpec DEFAULT_RIPPLE =
      RippleSpec.create(
          defaultRippleColor(), /* shouldFallbackToMaskedDrawable= */ false, false);

  static {
    SolidColor2 white = SolidColor2.of(Color.WHITE);
    // Built but not stored.
    RippleSpec.create(Drawables.shapeWithColor(Shapes.defaultShape(), white), true, false);
  }

  /**
   * Declared above MASKED_RIPPLE because static fields initialize in text order; placed below it,
   * MASKED_RIPPLE would capture null.
   */
  public static final DrawableProvider DEFAULT_MASK =
          ButtonFactory.drawableFromResource(MaskRefs.MASK);

  public static final RippleSpec MASKED_RIPPLE =
          RippleSpec.create(
                  DEFAULT_MASK, /* shouldFallbackToMaskedDrawable= */
                  true, false);

  private static DayNightColor defaultRippleColor() {
    return NightMode.createColorDayNight(BoolRefs.DAY_COLOR_ID, ColorRes2.GREY900);
  }

  /**
   * A convenience function that uses color ints.
   *
   * @param pressedColorInt The color to be used when a view is pressed.
   * @param defaultColor The color to be used by default.
   */

  public static DrawableProvider createRipple(
      int pressedColorInt, int defaultColor, RippleSpec props) {
    // Only the exact int 0 counts as transparent and becomes null. For example, createRipple(0,
    // Color.WHITE, spec) has a null pressed color, which resolveColor turns back into transparent,
    // while 0x00FF0000 still gets a ColorSource.
    return createRippleFromColors(
        pressedColorInt == Color.TRANSPARENT ? null : ButtonFactory.colorSource(pressedColorInt),
        defaultColor == Color.TRANSPARENT ? null : ButtonFactory.colorSource(defaultColor),
        props);
  }

  public static DrawableProvider createRippleFromColors(
      ColorSource pressedColor,
      ColorSource defaultColor,
      final RippleSpec props) {
    return new DrawableProvider(new Object[] {pressedColor, defaultColor, props}) {
      private Drawable createLayerDrawable(Context context) {
        // A null spec or mask still yields one layer, an EmptyDrawable, so the layer array always
        // has one element.
        DrawableProvider mask = props == null ? null : props.getMask();
        Drawable maskDrawable = mask == null
                ? new EmptyDrawable()
                : mask.createDrawable(context);

        int defaultColorInt = resolveColor(context, defaultColor);
        int pressedColorInt = resolveColor(context, pressedColor);

        boolean shouldUseMaskAsBackground = props == null ? false : props.getShouldUseMaskAsBackground();
        Drawable drawable = new StatefulLayerDrawable(
                new Drawable[] {maskDrawable},
                shouldUseMaskAsBackground, defaultColorInt, pressedColorInt);

        // When the mask is not the background, SRC_IN paints the mask's opaque pixels in the
        // default color, and StatefulLayerDrawable swaps to the pressed color while pressed. Specs
        // made by RippleSpec.create report false here, so they take this path.
        if (!shouldUseMaskAsBackground) {
          drawable.mutate();
          drawable.setColorFilter(defaultColorInt, PorterDuff.Mode.SRC_IN);
        }
        return drawable;
      }

        private Drawable createStateListDrawable(Context context) {
            ColorDrawable pressed = resolveColorDrawable(context, pressedColor);

            DrawableProvider mask = props == null ? null : props.getMask();

            Drawable defaultDrawable = null;
            if (props != null && mask != null && props.getShouldUseMaskAsBackground()) {
                defaultDrawable = mask.createDrawable(context);
            } else {
                defaultDrawable = resolveColorDrawable(context,defaultColor);
            }

            // StateListDrawable uses the first entry whose states match, and the empty set matches
            // any state, so the pressed entry must come first; with both drawables null the list
            // has no entries.
            StateListDrawable drawable = new StateListDrawable();
            if (pressed != null) {
                drawable.addState(new int[] {android.R.attr.state_pressed}, pressed);
            }
            if (defaultDrawable != null) {
                drawable.addState(new int[] {}, defaultDrawable);
            }
            return drawable;
      }

      private Drawable createRippleDrawable(Context context) {
        DrawableProvider mask = props == null ? null : props.getMask();

        // The content is the mask itself when it serves as background, nothing when defaultColor
        // is null, a plain color when there is no mask, and otherwise a mask copy tinted to the
        // default color. mutate() keeps that tint off other drawables sharing the mask's state.
        Drawable defaultDrawable = null;
        if (props != null && mask != null && props.getShouldUseMaskAsBackground()) {
            defaultDrawable = mask.createDrawable(context);
        } else {
            if (defaultColor == null) {
            } else if (mask == null) {
                defaultDrawable = resolveColorDrawable(context, defaultColor);
            } else {
                defaultDrawable = mask.createDrawable(context).mutate();
                defaultDrawable.setColorFilter(resolveColor(context, defaultColor), PorterDuff.Mode.SRC_IN);
            }
        }

          // The mask layer comes from a separate createDrawable call, so it stays untinted and
          // apart from the content. A null pressedColor gives a transparent ripple.
          return new RippleDrawable(
                  ColorStateList.valueOf(resolveColor(context, pressedColor)),
                  defaultDrawable,
                  mask==null ? null : mask.createDrawable(context));
      }

        @Override
        public Drawable createDrawable(Context context) {
            return createRippleDrawable(context);
        }
    };
  }

  public static int resolveColor(Context context, ColorSource color) {
    return toColorInt(context, color);
  }

  public static ColorDrawable resolveColorDrawable(Context context, ColorSource color) {
    return toColorDrawable(context, color);
  }

  /**
   * A null source means no color: toColorInt returns Color.TRANSPARENT and toColorDrawable returns
   * null, which callers treat as no drawable.
   */
  private static int toColorInt(Context context, ColorSource color) {
    return color == null ? Color.TRANSPARENT : color.resolveColor(context);
  }

  private static ColorDrawable toColorDrawable(Context context, ColorSource color) {
    return color == null ? null : new ColorDrawable(color.resolveColor(context));
  }

  private RippleDrawables() {}
}
