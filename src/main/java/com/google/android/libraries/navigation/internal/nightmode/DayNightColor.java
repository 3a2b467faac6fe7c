/*
 * A ColorSource holding a day color and a night color. On each request it asks NightMode which one
 * applies to the given Context, then delegates the request to that color. The pair is handed to
 * the superclass constructor first, and both values are then null-checked.
 */
package com.google.android.libraries.navigation.internal.nightmode;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.drawing.ColorSource;

public class DayNightColor
        extends ColorSource
        implements DayNightValue<ColorSource> {
    /**
     * Public and final; NightMode.choose reads them through getDay and getNight.
     */
    public final ColorSource dayValue;
    public final ColorSource nightValue;

    public DayNightColor(ColorSource day, ColorSource night) {
        super(new Object[]{day, night});
        // Checks.checkNotNull runs after super, so a null argument reaches the superclass array
        // before construction fails.
        this.dayValue = Checks.checkNotNull(day);
        this.nightValue = Checks.checkNotNull(night);
    }

    public final ColorSource getDay() {
        return this.dayValue;
    }

    public final ColorSource getNight() {
        return this.nightValue;
    }

    @Override
    public final Drawable createDrawable(Context context) {
        // Night mode is evaluated per call, so the same instance can resolve to different colors
        // for day and night Contexts.
        return ((ColorSource) NightMode.choose(this, context)).createDrawable(context);
    }

    @Override
    public final ColorStateList createColorStateList(Context context) {
        return ((ColorSource) NightMode.choose(this, context)).createColorStateList(context);
    }

    @Override
    public final int resolveColor(Context context) {
        return ((ColorSource) NightMode.choose(this, context)).resolveColor(context);
    }

    @Override
    public final boolean isConstant() {
        return true;
    }
}
