/*
 * Builds layered drawables for buttons and icons from color and dimension sources. The public
 * style methods and the static DrawableProvider fields wrap an inner provider with a background
 * shape through one of two private layered overloads. The three-argument overload puts an inset,
 * shadowed oval underneath, and the four-argument overload puts a shadowed rounded rectangle
 * there. Both shapes get fill, stroke and shadow from applyPaintStyle. Shapes are built anew on
 * every createDrawable call, with sizes and colors resolved against the Context given then.
 */
package com.google.android.libraries.navigation.internal.styling2;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;

import com.google.android.libraries.navigation.internal.ripple.RippleDrawables;
import com.google.android.libraries.navigation.internal.text.TextColors;
import com.google.android.libraries.navigation.internal.marker.MarkerIconBuilder;
import com.google.android.libraries.navigation.internal.nightmode.DayNightColor;
import com.google.android.libraries.navigation.internal.nightmode.NightMode;
import com.google.android.libraries.navigation.internal.resources2.ColorRes2;
import com.google.android.libraries.navigation.internal.drawing.ButtonFactory;
import com.google.android.libraries.navigation.internal.drawing.ColorAlphas;
import com.google.android.libraries.navigation.internal.drawing.ColorSource;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.drawing.DimensionBase;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.res.BoolRefs;

import java.util.Arrays;

@Deprecated
public final class ShapeStyles {
    @Deprecated public static final DrawableProvider backgroundLayer = RippleDrawables.createRipple(BoolRefs.BACKGROUND, 0, RippleDrawables.EMPTY);
    /**
     * Field initializers run in textual order before the static block, so this one calls
     * defaultIconColor while the class is loading.
     */
    @Deprecated public static final DrawableProvider outlinedLayer = RippleDrawables.createRippleFromColors(defaultIconColor(), null, RippleDrawables.EMPTY);
    @Deprecated public static final DrawableProvider outlinedAltLayer = RippleDrawables.createRipple(BoolRefs.BACKGROUND, 0, RippleDrawables.WHITE);
    /**
     * Assigned in the static block, like every DrawableProvider field here that is declared
     * without an initializer.
     */
    @Deprecated public static final DrawableProvider accentLayer;

    /**
     * Stacks the MarkerIconBuilder result, which uses colorSource for both colors and a zero
     * dimension, over a PRIMARY_DAY rounded rectangle. The caller's dimension goes to
     * MarkerIconBuilder and also sets the rectangle's corner radii, while the constant
     * cornerRadius (2.5) becomes the shadow blur radius.
     */
    @Deprecated
    public static DrawableProvider outlinedStyle(Dimension dimension, ColorSource colorSource) {
        return layered(MarkerIconBuilder.build(colorSource, colorSource, ConstantDimension.of(0.0d), dimension), ButtonFactory.colorSource(BoolRefs.PRIMARY_DAY), dimension, cornerRadius);
    }

    /**
     * Same layering as outlinedStyle, except that the icon uses WHITE for both of its colors.
     */
    @Deprecated
    public static DrawableProvider iconStyle(Dimension dimension) {
        return layered(MarkerIconBuilder.build(ButtonFactory.colorSource(BoolRefs.WHITE), ButtonFactory.colorSource(BoolRefs.WHITE), ConstantDimension.of(0), dimension), ButtonFactory.colorSource(BoolRefs.PRIMARY_DAY), dimension, cornerRadius);
    }

    public static final DrawableProvider shadowedLayer;
    /**
     * Read by applyPaintStyle each time a shape is built, so every oval and rounded rectangle gets
     * the same stroke.
     */
    private static final Dimension strokeWidth = ConstantDimension.of(0.8d);
    @Deprecated public static final DrawableProvider pressedLayer;
    @Deprecated public static final DrawableProvider focusLayer;
    @Deprecated public static final DrawableProvider iconLayer;
    @Deprecated public static final DrawableProvider iconAltLayer;
    @Deprecated public static final DrawableProvider disabledLayer;
    @Deprecated public static final DrawableProvider shadowedAltLayer;
    /**
     * Each call returns a new drawable whose color, shadow and inset are resolved against the
     * given context; the oval-based layered providers call this from createDrawable.
     */
    public static Drawable getOvalDrawable(Context context, ColorSource colorSource, Dimension dimension) {
        return createOvalDrawable(context, colorSource, dimension);
    }

    public static Drawable getRoundRectDrawable(Context context, ColorSource colorSource, Dimension dimension, Dimension dimension2) {
        return createRoundRectDrawable(context, colorSource, dimension, dimension2);
    }

    private static final DayNightColor accentColorPair() {
        return NightMode.createColorDayNight(BoolRefs.ACCENT, ColorRes2.NIGHT_ACCENT);
    }

    private static final DayNightColor accentOutlinePair() {
        return NightMode.createColorDayNight(BoolRefs.ACCENT_OUTLINE, ColorRes2.NIGHT_ACCENT);
    }

    /**
     * Rounded-rectangle layering as in outlinedStyle, but the background uses ACCENT_SHADOW and
     * insetSize (4) is the shadow radius instead of cornerRadius.
     */
    @Deprecated
    public static DrawableProvider accentStyle(Dimension dimension) {
        return layered(MarkerIconBuilder.build(ButtonFactory.colorSource(BoolRefs.ACCENT_ICON), ButtonFactory.colorSource(BoolRefs.ACCENT_ICON), ConstantDimension.of(0), dimension), ButtonFactory.colorSource(BoolRefs.ACCENT_SHADOW), dimension, insetSize);
    }

    /**
     * Like accentStyle, except that the icon takes the caller's colorSource for both colors.
     */
    @Deprecated
    public static DrawableProvider coloredAccentStyle(Dimension dimension, ColorSource colorSource) {
        return layered(MarkerIconBuilder.build(colorSource, colorSource, ConstantDimension.of(0.0d), dimension), ButtonFactory.colorSource(BoolRefs.ACCENT_SHADOW), dimension, insetSize);
    }

    private static final DayNightColor shadowedAccentPair() {
        return NightMode.createColorDayNight(BoolRefs.SHADOWED_ACCENT, ColorRes2.NIGHT_SURFACE);
    }

    @Deprecated public static final DrawableProvider shadowedAccentLayer;
    /**
     * Declared before the static block, which passes it into layered; the providers keep the value
     * they are given, so it must already be set at that point.
     */
    private static final Dimension insetSize = ConstantDimension.of(4.0d);
    private static final DayNightColor shadowedPair() {
        return NightMode.createColorDayNight(BoolRefs.SHADOWED, ColorRes2.NIGHT_SHADOWED);
    }

    private static final DayNightColor pressedPair() {
        return NightMode.createColorDayNight(BoolRefs.PRESSED, ColorRes2.NIGHT_BLACK_ALPHA20);
    }

    private static final DayNightColor focusPair() {
        return NightMode.createColorDayNight(BoolRefs.FOCUS, ColorRes2.GOOGLE_BLUE300);
    }

    private static final DayNightColor iconPair() {
        return NightMode.createColorDayNight(BoolRefs.ICON, ColorRes2.NIGHT_ICON);
    }

    private static final DayNightColor iconAltPair() {
        return NightMode.createColorDayNight(BoolRefs.ICON_ALT, ColorRes2.NIGHT_ICON_ALT);
    }

    private static final DayNightColor disabledPair() {
        return NightMode.createColorDayNight(BoolRefs.ICON_ALT, ColorRes2.NIGHT_DISABLED);
    }

    private static final DayNightColor dividerPair() {
        return NightMode.createColorDayNight(BoolRefs.DIVIDER, ColorRes2.NIGHT_ICON_ALT);
    }

    private static final DayNightColor primaryTextPair() {
        return NightMode.createColorDayNight(BoolRefs.PRIMARY_DAY, BoolRefs.PRIMARY_NIGHT);
    }

    private static final DayNightColor secondaryColorPair() {
        return NightMode.createColorDayNight(ColorRes2.GOOGLE_BLUE600, ColorRes2.GOOGLE_BLUE300);
    }

    private static final DayNightColor primaryColorPair() {
        return NightMode.createColorDayNight(ColorRes2.GOOGLE_BLUE300, ColorRes2.NIGHT_BLACK_ALPHA20);
    }

    private static final DayNightColor whitePair() {
        return NightMode.createColorDayNight(BoolRefs.WHITE, ColorRes2.NIGHT_SURFACE);
    }

    private static final DayNightColor greyPair() {
        return NightMode.createColorDayNight(BoolRefs.GREY, ColorRes2.NIGHT_GREY);
    }

    @Deprecated
    private static Drawable createOvalDrawable(Context context, ColorSource colorSource, Dimension dimension) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        applyPaintStyle(context, shapeDrawable.getPaint(), colorSource, dimension);
        // The 4-unit inset shrinks the oval away from each edge of the bounds, and the
        // NoPaddingInsetDrawable wrapper keeps that inset from being reported as padding.
        return new NoPaddingInsetDrawable(shapeDrawable, ConstantDimension.of(4.0d).resolvePixelOffset(context));
    }

    @Deprecated
    private static void applyPaintStyle(Context context, Paint paint, ColorSource colorSource, Dimension dimension) {
        // The color must be set first because setShadowLayer below reads it back through
        // paint.getColor(), which gives the shadow the shape's own color.
        paint.setColor(colorSource.resolveColor(context));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // With FILL_AND_STROKE the stroke is centred on the outline, so the shape grows by half
        // this width beyond its geometric edge.
        paint.setStrokeWidth(DimensionBase.withFallback(strokeWidth, Float.valueOf((float) 2)).resolve(context));
        // The shadow has zero x and y offset, so it spreads evenly around the shape. Its blur
        // radius is the caller's dimension in pixels, for example cornerRadius (2.5) or insetSize
        // (4) from the layered callers.
        paint.setShadowLayer(dimension.resolvePixelSize(context), 0.0f, 0.0f, paint.getColor());
    }

    /**
     * Returns a provider that builds a fresh two-layer LayerDrawable on each createDrawable call.
     * The shadowed oval sits at index 0 and is drawn first, underneath, and the inner provider's
     * drawable sits at index 1 on top. The three arguments are captured when layered is called, so
     * the static fields passed in must already be initialized.
     */
    @Deprecated
    private static final DrawableProvider layered(DrawableProvider drawableProvider, ColorSource colorSource, Dimension dimension) {
        return new DrawableProvider(drawableProvider, colorSource, dimension) {
            @Override
            public final Drawable createDrawable(Context context) {
                Drawable ovalDrawable = ShapeStyles.getOvalDrawable(context, colorSource, dimension);
                Drawable[] drawableArr = new Drawable[2];
                drawableArr[0] = ovalDrawable;
                drawableArr[1] = drawableProvider.createDrawable(context);
                return new LayerDrawable(drawableArr);
            }
        };
    }

    @Deprecated
    private static Drawable createRoundRectDrawable(Context context, ColorSource colorSource, Dimension dimension, Dimension dimension2) {
        // Eight radii, an x and y pair for each of the four corners, all set to the resolved first
        // dimension; for example, 6 px gives every corner a 6×6 px arc.
        float[] fArr = new float[8];
        Arrays.fill(fArr, dimension.resolve(context));
        // Null inset and inner radii give a solid rounded rectangle with no inner hole.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(fArr, null, null));
        // The second dimension only controls the shadow blur, not the shape.
        applyPaintStyle(context, shapeDrawable.getPaint(), colorSource, dimension2);
        return shapeDrawable;
    }

    /**
     * Serves as the shadow radius in outlinedStyle and iconStyle and for the oval layers
     * accentLayer and shadowedLayer. It is declared before the static block so that it is set when
     * the block captures it.
     */
    private static final Dimension cornerRadius = ConstantDimension.of(2.5d);
    /**
     * The text color passed through ColorAlphas.withAlpha with 0.06f.
     */
    private static final ColorSource defaultIconColor() {
        return ColorAlphas.withAlpha(TextColors.textColor(), 0.06f);
    }

    /**
     * Same two-layer stacking as the oval overload, but with a rounded rectangle underneath:
     * dimension sets its corner radii and dimension2 its shadow radius.
     */
    @Deprecated
    private static final DrawableProvider layered(DrawableProvider drawableProvider, ColorSource colorSource, Dimension dimension, Dimension dimension2) {
        return new DrawableProvider(drawableProvider, colorSource, dimension) {
            @Override
            public final Drawable createDrawable(Context context) {
                Drawable roundRectDrawable = ShapeStyles.getRoundRectDrawable(context, colorSource, dimension, dimension2);
                Drawable[] drawableArr = new Drawable[2];
                drawableArr[0] = roundRectDrawable;
                drawableArr[1] = drawableProvider.createDrawable(context);
                return new LayerDrawable(drawableArr);
            }
        };
    }

    static {
        RippleDrawables.createRippleFromColors(defaultIconColor(), null, RippleDrawables.DEFAULT_RIPPLE);
        RippleDrawables.createRippleFromColors(whitePair(), null, RippleDrawables.EMPTY);
        RippleDrawables.createRippleFromColors(whitePair(), null, RippleDrawables.DEFAULT_RIPPLE);
        RippleDrawables.createRippleFromColors(iconAltPair(), accentColorPair(), RippleDrawables.DEFAULT_RIPPLE);
        RippleDrawables.createRippleFromColors(primaryColorPair(), null, RippleDrawables.EMPTY);
        RippleDrawables.createRippleFromColors(primaryColorPair(), null, RippleDrawables.DEFAULT_RIPPLE);
        RippleDrawables.createRippleFromColors(primaryColorPair(), accentOutlinePair(), RippleDrawables.EMPTY);
        RippleDrawables.createRippleFromColors(iconPair(), null, RippleDrawables.EMPTY);
        RippleDrawables.createRippleFromColors(dividerPair(), null, RippleDrawables.EMPTY);
        RippleDrawables.createRipple(BoolRefs.ICON_ALT, BoolRefs.WHITE, RippleDrawables.EMPTY);
        RippleDrawables.createRippleFromColors(iconAltPair(), whitePair(), RippleDrawables.EMPTY);
        RippleDrawables.createRipple(BoolRefs.GREY, 0, RippleDrawables.EMPTY);
        RippleDrawables.createRipple(BoolRefs.GREY, 0, RippleDrawables.WHITE);
        RippleDrawables.createRipple(BoolRefs.GREY, BoolRefs.ACCENT_ICON, RippleDrawables.EMPTY);
        RippleDrawables.createRipple(BoolRefs.DIVIDER, BoolRefs.ICON_ALT, RippleDrawables.EMPTY);
        RippleDrawables.createRippleFromColors(dividerPair(), TextColors.inverseText(), RippleDrawables.EMPTY);
        RippleDrawables.createRipple(BoolRefs.ICON_ALT, BoolRefs.GREY, RippleDrawables.EMPTY);
        RippleDrawables.createRippleFromColors(iconAltPair(), greyPair(), RippleDrawables.EMPTY);
        // pressedLayer and focusLayer are MASKED_RIPPLE providers used as they are, with no
        // background shape added.
        pressedLayer = RippleDrawables.createRipple(BoolRefs.ICON_ALT, BoolRefs.WHITE, RippleDrawables.MASKED_RIPPLE);
        focusLayer = RippleDrawables.createRippleFromColors(iconAltPair(), whitePair(), RippleDrawables.MASKED_RIPPLE);
        RippleDrawables.createRippleFromColors(disabledPair(), whitePair(), RippleDrawables.MASKED_RIPPLE);
        // accentLayer, shadowedLayer, iconAltLayer and disabledLayer go through the three-argument
        // layered, so each sits on an inset oval whose shadow radius is cornerRadius or insetSize.
        accentLayer = layered(RippleDrawables.createRipple(BoolRefs.ICON_ALT, BoolRefs.WHITE, RippleDrawables.MASKED_RIPPLE), ButtonFactory.colorSource(BoolRefs.PRIMARY_DAY), cornerRadius);
        shadowedLayer = layered(RippleDrawables.createRippleFromColors(iconAltPair(), whitePair(), RippleDrawables.MASKED_RIPPLE), primaryTextPair(), cornerRadius);
        RippleDrawables.createRipple(BoolRefs.PRESSED, BoolRefs.FOCUS, RippleDrawables.MASKED_RIPPLE);
        shadowedAccentLayer = RippleDrawables.createRippleFromColors(pressedPair(), focusPair(), RippleDrawables.MASKED_RIPPLE);
        iconLayer = RippleDrawables.createRippleFromColors(primaryColorPair(), secondaryColorPair(), RippleDrawables.MASKED_RIPPLE);
        iconAltLayer = layered(RippleDrawables.createRipple(BoolRefs.GREY, BoolRefs.ACCENT_ICON, RippleDrawables.MASKED_RIPPLE), ButtonFactory.colorSource(BoolRefs.ACCENT_SHADOW), insetSize);
        disabledLayer = layered(RippleDrawables.createRipple(BoolRefs.DISABLED, BoolRefs.DISABLED_HIGHLIGHT, RippleDrawables.MASKED_RIPPLE), ButtonFactory.colorSource(BoolRefs.ACCENT_SHADOW), insetSize);
        shadowedAltLayer = RippleDrawables.createRippleFromColors(shadowedPair(), shadowedAccentPair(), RippleDrawables.MASKED_RIPPLE);
    }
}
