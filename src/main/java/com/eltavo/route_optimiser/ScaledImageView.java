package com.eltavo.route_optimiser;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view that scales its drawable to fit the bounding box's width, or its height when
 * the height is exact, keeping the aspect ratio.
 * Heights can exceed the box's height in the event that the image is taller than it is wide
 */
public class ScaledImageView extends AppCompatImageView {
    public ScaledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measures the scaling necessary to fit while keeping the aspect ratio the same
     * @param widthMeasureSpec width bounding box
     * @param heightMeasureSpec height bounding box
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Drawable drawable = getDrawable();
        if (drawable != null) {
            final int height, width;
            // An exact height wins: the width follows from it, e.g. height 300 on a 400x200
            // drawable gives width 600.
            if(MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                height = MeasureSpec.getSize(heightMeasureSpec);
                width = (int) Math.ceil((float) height * (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight());
            } else {
                // Otherwise the width is taken as given and the height follows, so a tall drawable
                // can exceed the available height.
                width = MeasureSpec.getSize(widthMeasureSpec);
                // Rounding up avoids a one-pixel gap; a drawable with zero intrinsic width or
                // height would divide by zero.
                height = (int) Math.ceil(((float) width * (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth()));
            }
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
