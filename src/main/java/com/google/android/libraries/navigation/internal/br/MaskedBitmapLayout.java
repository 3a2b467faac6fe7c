/*
 * LinearLayout that draws its children first and then works with a shared mask paint and a bitmap
 * cache. The paint and the cache are static, so every instance in the process uses the same ones.
 */
package com.google.android.libraries.navigation.internal.br;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.LinearLayout;

import com.google.android.libraries.navigation.internal.aag.CacheBuilder;
import com.google.android.libraries.navigation.internal.aag.ReferenceType;
import com.google.android.libraries.navigation.internal.aai.Logger;

import java.util.Map;

/** A LinearLayout holding a mask paint and a weakly referenced bitmap cache. */
public class MaskedBitmapLayout extends LinearLayout {
  private static final Logger logger =
      Logger.getLogger("com/google/android/libraries/navigation/internal/br/a");
  /**
   * Built once at class load and shared by all instances.
   */
  private static final Paint maskPaint = createMaskPaint();
  /**
   * Holds bitmaps by weak reference, so an entry may be gone after garbage collection and a lookup
   * can come back empty.
   */
  private static final Map<Integer, Bitmap> bitmapCache =
      new CacheBuilder().withReferenceType(ReferenceType.WEAK).buildMap();

  /** Creates a new mask paint object */
  private static Paint createMaskPaint() {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // DST_IN keeps what is already drawn only where the drawn source is opaque, scaled by its
    // alpha, so painting a shape with this paint cuts the content down to that shape.
    // Anti-aliasing softens the cut edges.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    return paint;
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    // Children are drawn before anything else, so any mask step acts on pixels that are already
    // drawn.
    super.dispatchDraw(canvas);
    if (getWidth() != 0) {
      getWidth();
      getHeight();
      throw new NoSuchMethodError();
    }
    getWidth();
    getHeight();
  }

  public static void clearBitmaps() {
    throw new NoSuchMethodError();
  }

  public static void releaseBitmaps() {
    throw new NoSuchMethodError();
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    throw new NoSuchMethodError();
  }

  protected MaskedBitmapLayout() {
    super(null);
  }
}
