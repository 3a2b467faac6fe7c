package com.google.android.libraries.navigation.internal.lc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.geometry3.FloatRect;

/**
 * A {@link Drawable} that renders a {@link Picture} into a {@link Bitmap} sized to the current
 * canvas scale, so the vector graphic stays sharp at various scales.
 */
public final class PictureDrawable extends Drawable {
  /** Maintain two thread-local pools to avoid allocating objects during drawing. */
  private static final ThreadLocal<Matrix> matrixPool = new MatrixThreadLocal();
  private static final ThreadLocal<float[]> floatsPool = new FloatArrayThreadLocal();

  /**
   * Destination in canvas units, recomputed each draw; may extend past getBounds() by less than
   * one device pixel per side.
   */
  private final RectF bounds = new RectF();
  /**
   * Shared with other drawables made from the same constant state until mutate() gives this one
   * its own copy.
   */
  private PictureConstantState state;
  private boolean mutated;
  private Bitmap bitmap;

  public PictureDrawable(PictureConstantState state) {
    this.state = state;
  }

  public PictureDrawable(
      BitmapCache cache,
      Picture picture,
      FloatRect pictureBounds,
      int intrinsicWidth,
      int intrinsicHeight,
      Bitmap.Config bitmapConfig,
      int opacity) {
    this(
        new PictureConstantState(
            new DrawableParams(
                cache, picture, pictureBounds, intrinsicWidth, intrinsicHeight, bitmapConfig, opacity, (byte) 0),
            createPaint()));
  }

  private static Paint createPaint() {
    Paint paint = new Paint();
    paint.setDither(true);
    paint.setFilterBitmap(true);
    return paint;
  }

  @Override
  public void draw(Canvas canvas) {
    // Must run first: it refreshes both bitmap and bounds for the canvas's current matrix.
    renderBitmap(canvas);
    if (bitmap != null) {
      canvas.drawBitmap(bitmap, null, bounds, state.paint);
    }
  }

  @Override
  public int getIntrinsicHeight() {
    return state.drawableParams.intrinsicHeight;
  }

  @Override
  public int getIntrinsicWidth() {
    return state.drawableParams.intrinsicWidth;
  }

  @Override
  public int getOpacity() {
    return state.drawableParams.opacity;
  }

  @Override
  public Drawable mutate() {
    if (!mutated) {
    	// Copies the Paint so alpha and filter changes stop reaching drawables sharing the old
    	// state; DrawableParams stays shared.
    	state = new PictureConstantState(state);
      mutated = true;
    }
    return this;
  }

  @Override
  public void setAlpha(int alpha) {
    state.paint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    state.paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public void setDither(boolean dither) {
    state.paint.setDither(dither);
    invalidateSelf();
  }

  /** Computes the destination bounds and fetches the bitmap matching the canvas scale. */
  private void renderBitmap(Canvas canvas) {
    Rect drawableBounds = getBounds();
    int boundsWidth = drawableBounds.width();
    int boundsHeight = drawableBounds.height();

    // Obtain matrix and retrieve the scaling factor and translation.
    Matrix matrix = matrixPool.get();
    float[] values = floatsPool.get();
    canvas.getMatrix(matrix);
    matrix.getValues(values);
    // hypot of a matrix column gives the scale along that axis even when the canvas is rotated or
    // skewed.
    float horizontalFactor = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    float verticalFactor = (float) Math.hypot(values[Matrix.MSKEW_X], values[Matrix.MSCALE_Y]);
    float translationX = values[Matrix.MTRANS_X];
    float translationY = values[Matrix.MTRANS_Y];

    // The initial left and top are the fractions of the translation.
    float left = translationX - (float) Math.floor(translationX);
    float top = translationY - (float) Math.floor(translationY);
    float rawRight = left + boundsWidth * horizontalFactor;
    float rawBottom = top + boundsHeight * verticalFactor;

    // Get the pixel dimensions of the bitmap
    int bitmapWidth = (int) (Math.ceil(rawRight) - Math.floor(left));
    int bitmapHeight = (int) (Math.ceil(rawBottom) - Math.floor(top));
    // With those numbers the bounds span drawableBounds.left - 0.15 to drawableBounds.left +
    // 50.35, so each bitmap pixel covers one device pixel.
    bounds.left = drawableBounds.left - (left / horizontalFactor);
    bounds.top = drawableBounds.top - (top / verticalFactor);
    bounds.right = drawableBounds.left + ((bitmapWidth - left) / horizontalFactor);
    bounds.bottom = drawableBounds.top + ((bitmapHeight - top) / verticalFactor);

    // Zero scale or empty bounds give a zero size, and then nothing is drawn.
    if (bitmapWidth > 0 && bitmapHeight > 0) {
      DrawableParams params = state.drawableParams;
      BitmapCache bitmapCache = params.cache;
      int intrinsicWidth = params.intrinsicWidth;
      int intrinsicHeight = params.intrinsicHeight;
      Picture picture = params.picture;
      FloatRect pb = params.pictureBounds;
      Bitmap.Config bitmapConfig = params.bitmapConfig;

      FloatRect actualPictureBounds;
      if (intrinsicWidth > 0 && intrinsicHeight > 0) {
        // scale the picture bounds to the bitmap size.
        float scaleFactorX = boundsWidth * horizontalFactor / intrinsicWidth;
        float scaleFactorY = boundsHeight * verticalFactor / intrinsicHeight;
        // Calculate the new bounds of the drawing content within the bitmap.
        actualPictureBounds =
            FloatRect.of(
                left + (pb.getLeft() * scaleFactorX),
                top + (pb.getTop() * scaleFactorY),
                left + (pb.getRight() * scaleFactorX),
                top + (pb.getBottom() * scaleFactorY));
      } else {
        // The drawable has no intrinsic dimensions
        actualPictureBounds = FloatRect.of(left, top, rawRight, rawBottom);
      }

      // Get the bitmap from the BitmapCache, passing a loader that renders it on demand.
      BitmapKeySpec key =
          new BitmapKeyBuilder()
              .setPicture(picture)
              .setPictureBounds(actualPictureBounds)
              .setBitmapConfig(bitmapConfig)
              .setBitmapWidth(bitmapWidth)
              .setBitmapHeight(bitmapHeight)
              .build();
      bitmap =
          bitmapCache.getBitmap(
              key,
              new PictureBitmapLoader(
                  picture, actualPictureBounds, bitmapWidth, bitmapHeight, bitmapConfig));
    } else {
      bitmap = null;
    }
  }

  @Override
  public ConstantState getConstantState() {
    return state;
  }
}
