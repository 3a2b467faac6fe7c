/*
 * Builds w_2 drawable providers that create Android drawables only once a Context is given. Each
 * factory captures its inputs, hands them to the w_2 constructor as an Object array, and overrides
 * a(Context) to resolve colors and dimensions against that context. Two factories build
 * rectangular GradientDrawables with a fill, a stroke and corner radii. Two load a raw resource
 * through lc.n_2.a() with v_2 options. The last passes the default-option raw provider and a color
 * to qr.a_2.b.
 */
package com.google.android.libraries.navigation.internal.bg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.RawRes;

import com.google.android.libraries.navigation.internal.lc.v_2;
import com.google.android.libraries.navigation.internal.lc.y_2;
import com.google.android.libraries.navigation.internal.qr.n_2;
import com.google.android.libraries.navigation.internal.qr.w_2;
import com.google.android.libraries.navigation.internal.qr.z_2;

/** Factory methods for drawable providers. */
public final class a_2 {

  /**
   * Returns a provider of a rectangle drawable with a border and a fill.
   *
   * <p>Each corner is rounded with the given radius only if its flag is set.
   */
  public static w_2 a(
      n_2 fillColor,
      n_2 strokeColor,
      z_2 strokeWidthDp,
      z_2 cornerRadius,
      boolean topLeftRounded,
      boolean topRightRounded,
      boolean bottomRightRounded,
      boolean bottomLeftRounded) {
    // Unset flags get b_2.a(0.0) instead of cornerRadius, so the array always holds four entries
    // in the corner order that setCornerRadii uses: top-left, top-right, bottom-right,
    // bottom-left.
    z_2[] cornerRadii = new z_2[] {
        topLeftRounded ? cornerRadius : com.google.android.libraries.navigation.internal.qr.b_2.a(0.0),
        topRightRounded ? cornerRadius : com.google.android.libraries.navigation.internal.qr.b_2.a(0.0),
        bottomRightRounded ? cornerRadius : com.google.android.libraries.navigation.internal.qr.b_2.a(0.0),
        bottomLeftRounded ? cornerRadius : com.google.android.libraries.navigation.internal.qr.b_2.a(0.0)
    };

    // The array given to w_2 holds the derived cornerRadii, not the single radius and the four
    // flags.
    return new w_2(new Object[] {fillColor, strokeColor, strokeWidthDp, cornerRadii}) {
      @Override
      public final Drawable a(Context context) {
        int fillColorInt = fillColor.b(context);

        // A new GradientDrawable is made on each call, so drawables from separate calls share no
        // state.
        GradientDrawable gradientDrawable = new GradientDrawable();
        // setCornerRadii takes eight floats, an x and a y radius per corner, so each resolved
        // radius is written twice to give circular corners. For example, with only topLeftRounded
        // set, the first two entries hold cornerRadius and the other six hold the resolved
        // b_2.a(0.0).
        gradientDrawable.setCornerRadii(
            new float[] {
              cornerRadii[0].c(context), cornerRadii[0].c(context),
              cornerRadii[1].c(context), cornerRadii[1].c(context),
              cornerRadii[2].c(context), cornerRadii[2].c(context),
              cornerRadii[3].c(context), cornerRadii[3].c(context)
            });
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(fillColorInt);
        // Stroke width and color are resolved against the same context as the fill.
        gradientDrawable.setStroke(strokeWidthDp.c(context), strokeColor.b(context));
        return gradientDrawable;
      }
    };
  }

  /**
   * Returns a provider of a rectangle drawable with a border and a fill.
   *
   * <p>All corners are rounded with the given radius.
   */
  public static w_2 a(
      n_2 fillColor,
      n_2 strokeColor,
      z_2 strokeWidthDp,
      z_2 cornerRadius) {
    return new w_2(new Object[] {fillColor, strokeColor, strokeWidthDp, cornerRadius}) {
      @Override
      public final Drawable a(Context context) {
        int fillColorInt = fillColor.b(context);

        GradientDrawable gradientDrawable = new GradientDrawable();
        // One radius is applied to all four corners here, in place of the per-corner array used by
        // the other overload.
        gradientDrawable.setCornerRadius(cornerRadius.c(context));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(fillColorInt);
        gradientDrawable.setStroke(strokeWidthDp.c(context), strokeColor.b(context));
        return gradientDrawable;
      }
    };
  }

  /**
   * The given v_2 options go unchanged to lc.n_2.a(), which loads the resource from the context's
   * resources.
   */
  public static w_2 a(@RawRes int resourceId, v_2 parameters) {
    return new w_2(new Object[] {resourceId, parameters}) {
      @Override
      public final Drawable a(Context context) {
        return com.google.android.libraries.navigation.internal.lc.n_2.a()
            .a(context.getResources(), resourceId, parameters);
      }
    };
  }

  /**
   * Returns a provider of the raw resource drawable, sized by the optional width and height.
   */
  public static w_2 a(
      @RawRes int resourceId,
      z_2 width,
      z_2 height,
      boolean keepAspectRatio) {
    return new w_2(new Object[] {resourceId, width, height, keepAspectRatio}) {
      @Override
      public final Drawable a(Context context) {
        // A null width or height leaves that builder field unset, while keepAspectRatio is always
        // applied.
        final y_2 builder = v_2.f();

        if (width != null) {
          builder.b(width.c(context));
        }

        if (height != null) {
          builder.a(height.c(context));
        }

        builder.a(keepAspectRatio);

        return com.google.android.libraries.navigation.internal.lc.n_2.a()
            .a(context.getResources(), resourceId, builder.b());
      }
    };
  }

  /** Combines the raw resource drawable, built with default options, with the given color. */
  public static w_2 a(
      @RawRes int resourceId, n_2 colorScheme) {
    // This uses v_2.b as the default options and reuses the two-argument overload above.
    return com.google.android.libraries.navigation.internal.qr.a_2.b(
        a(resourceId, v_2.b), colorScheme);
  }
}
