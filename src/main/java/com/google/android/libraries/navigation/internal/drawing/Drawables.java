/*
 * Factory methods that return DrawableProviders for filled shapes, for an empty drawable and for a
 * bitmap rendering of another drawable. Each provider stores its inputs as keys and resolves
 * colors and sizes only when createDrawable is called.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.graphics.DrawableBitmaps;
import com.google.android.libraries.navigation.internal.graphics.EmptyDrawable;

public final class Drawables {
    private static DrawableProvider createStyledShapeDrawable(final ShapeProvider shape, final ColorSource color, final Paint.Style style, @Nullable final Dimension strokeWidth, @Nullable final Integer alpha) {
        // Null stroke width and null alpha still take their slots in the key array.
        return new DrawableProvider(new Object[]{shape, color, style, strokeWidth, alpha}) {
            @Override
            public final Drawable createDrawable(Context context) {
                ShapeDrawable shapeDrawable = new ShapeDrawable(shape.getShape());
                Paint paint = shapeDrawable.getPaint();
                paint.setColor(color.resolveColor(context));
                paint.setStyle(style);
                if (strokeWidth != null) {
                    paint.setStrokeWidth(strokeWidth.resolve(context));
                }
                // Paint alpha replaces the alpha carried by the color set above, so this call must
                // come after setColor.
                if (alpha != null) {
                    paint.setAlpha(alpha.intValue());
                }
                return shapeDrawable;
            }
        };
    }

    public static DrawableProvider createEmptyDrawable() {
        // There are no inputs, so the key holds only the provider's class and an empty array.
        return new DrawableProvider(new Object[0]) {
            @Override
            public final Drawable createDrawable(Context context) {
                return new EmptyDrawable();
            }
        };
    }

    public static DrawableProvider createShapeDrawable(ShapeProvider shape, ColorSource color) {
        // Uses fill style with no stroke width or alpha, so the paint keeps the resolved color's
        // own alpha.
        return createStyledShapeDrawable(shape, color, Paint.Style.FILL, null, null);
    }

    // The bitmap is always built with the flag off, whatever is passed in.
    public static DrawableProvider createBitmapDrawable(final DrawableProvider drawableProvider, final Dimension size, final Dimension offsetX, final Dimension offsetY, final ColorSource color, boolean flag) {
        // The key stores false rather than the flag, which matches the false passed when
        // rendering.
        DrawableProvider bitmapProvider = new DrawableProvider(new Object[]{drawableProvider, size, offsetX, offsetY, color, Boolean.valueOf(false)}) {
            @Override
            public final Drawable createDrawable(Context context) {
                // Size is resolved as a rounded pixel size and offsets as pixel offsets, and the
                // color is resolved once per call.
                return new BitmapDrawable(context.getResources(), DrawableBitmaps.createBitmap(drawableProvider.createDrawable(context), size.resolvePixelSize(context), offsetX.resolvePixelOffset(context), offsetY.resolvePixelOffset(context), color.resolveColor(context), false));
            }
        };
        return bitmapProvider;
    }
}
