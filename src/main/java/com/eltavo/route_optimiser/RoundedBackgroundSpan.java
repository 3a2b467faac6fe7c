/*
 * Draws a span of text as a white label on a rounded deep-purple background. getSize reports the
 * span's width measured with the incoming paint. draw fills a rounded rectangle of that width,
 * then centres the text in it using a fixed 12dp size and the Roboto-Regular font. draw changes
 * the color, typeface and text size of the paint it is given.
 */
package com.eltavo.route_optimiser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

public class RoundedBackgroundSpan extends ReplacementSpan {

    private int backgroundColor = 0;
    private int textColor = 0;
    private final Rect textBounds = new Rect();
    Typeface typeface;
    /**
     * The radius is converted from dp once, when the class loads, and shared by all instances.
     */
    private static int CORNER_RADIUS = Utils.dpToPx(4);

    public RoundedBackgroundSpan(Context context) {
        super();
        backgroundColor = context.getResources().getColor(R.color.md_deep_purple_500);
        textColor = context.getResources().getColor(R.color.md_white_1000);

        typeface = TypefaceProvider.getTypeFace(context, "Roboto-Regular");
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Top and bottom are inset by 2dp. The right edge is x plus the measured width.
        RectF rect = new RectF(x, top + Utils.dpToPx(2), x + measureText(paint, text, start, end), bottom-Utils.dpToPx(2));
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);

        paint.setColor(textColor);
        paint.setTypeface(typeface);
        paint.setTextSize(Utils.dpToPx(12));
        // Text is measured and drawn from start up to end, so only the span's text is drawn.
        paint.getTextBounds(text.toString(), start, end, textBounds);
        // Subtracting the bounds' exact centre from the rectangle's centre lines up the two
        // centres. For example, with the rectangle centred at x=50 and the glyph bounds centred at
        // 40, the text is drawn at x=10.
        canvas.drawText(text.toString(), start, end, rect.centerX() - textBounds.exactCenterX(), rect.centerY() - textBounds.exactCenterY(), paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the span widens the line but does not change its height.
        return Math.round(paint.measureText(text, start, end));
    }
}
