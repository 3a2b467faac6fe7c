/*
 * Supplies layout binding pieces: fixed icon sizes, text appearances paired with typefaces, text
 * colors, and background layers taken from ShapeStyles. Each style method builds a new ViewGroup2
 * or TypedViewProperty from PropertyBinder2.bind calls. The typefaces are created once in the
 * static block and shared by all text styles. Calling a layer method loads ShapeStyles, which runs
 * its own static setup first.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.curvular.Fonts;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.drawing.ButtonFactory;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.drawing.TypefaceFactory;
import com.google.android.libraries.navigation.internal.drawing.TypefaceSource;
import com.google.android.libraries.navigation.internal.binding.TypedViewProperty;
import com.google.android.libraries.navigation.internal.binding.ViewGroup2;
import com.google.android.libraries.navigation.internal.res.BoolRefs;
import com.google.android.libraries.navigation.internal.res.TextAppearances;

@Deprecated
public final class ViewStyles {
    /**
     * These fields are assigned in the static block, and the style methods read them only at call
     * time, after class initialization has set them.
     */
    private static final TypefaceSource boldTypeface;
    public static final TypefaceSource regularTypeface;
    private static final TypefaceSource mediumTypeface;

    @Deprecated
    public static <T extends ViewModel2> ViewGroup2<T> iconSizeSmall() {
        // Width and height are bound to the same constant 24, which gives a square; iconSizeLarge
        // does the same with 44.
        return ViewGroup2.of(PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, ConstantDimension.of((double) 24)), PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, ConstantDimension.of((double) 24)));
    }

    @Deprecated
    public static <T extends ViewModel2> ViewGroup2<T> iconSizeLarge() {
        return ViewGroup2.of(PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, ConstantDimension.of((double) 44)), PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, ConstantDimension.of((double) 44)));
    }

    @Deprecated
    public static <T extends ViewModel2> ViewGroup2<T> titleTextStyle() {
        // Title and subtitle pair their appearance with the medium typeface, while body and
        // caption use the bold one.
        return ViewGroup2.of(PropertyBinder2.bind(LayoutProperty.TEXT_APPEARANCE, TextAppearances.titleAppearance), PropertyBinder2.bind(LayoutProperty.TEXT_TYPEFACE, mediumTypeface));
    }

    @Deprecated
    public static <T extends ViewModel2> ViewGroup2<T> bodyTextStyle() {
        return ViewGroup2.of(PropertyBinder2.bind(LayoutProperty.TEXT_APPEARANCE, TextAppearances.bodyAppearance), PropertyBinder2.bind(LayoutProperty.TEXT_TYPEFACE, boldTypeface));
    }

    @Deprecated
    public static <T extends ViewModel2> ViewGroup2<T> subtitleTextStyle() {
        return ViewGroup2.of(PropertyBinder2.bind(LayoutProperty.TEXT_APPEARANCE, TextAppearances.subtitleAppearance), PropertyBinder2.bind(LayoutProperty.TEXT_TYPEFACE, mediumTypeface));
    }

    @Deprecated
    public static <T extends ViewModel2> ViewGroup2<T> captionTextStyle() {
        return ViewGroup2.of(PropertyBinder2.bind(LayoutProperty.TEXT_APPEARANCE, TextAppearances.captionAppearance), PropertyBinder2.bind(LayoutProperty.TEXT_TYPEFACE, boldTypeface));
    }

    @Deprecated
    public static <T extends ViewModel2> TypedViewProperty<T> primaryTextColor() {
        // secondaryTextColor differs from this only in using TEXT_SECONDARY.
        return PropertyBinder2.bind(LayoutProperty.TEXT_COLOR, ButtonFactory.colorSource(BoolRefs.TEXT_PRIMARY));
    }

    @Deprecated
    public static <T extends ViewModel2> TypedViewProperty<T> secondaryTextColor() {
        return PropertyBinder2.bind(LayoutProperty.TEXT_COLOR, ButtonFactory.colorSource(BoolRefs.TEXT_SECONDARY));
    }

    public static DrawableProvider defaultLayer() {
        // Returns the shared ShapeStyles field rather than building a new provider, so every
        // caller gets the same instance; secondaryLayer and tertiaryLayer work the same way.
        return ShapeStyles.outlinedLayer;
    }

    @Deprecated
    public static DrawableProvider secondaryLayer() {
        return ShapeStyles.outlinedAltLayer;
    }

    @Deprecated
    public static DrawableProvider tertiaryLayer() {
        return ShapeStyles.backgroundLayer;
    }

    static {
        TypefaceFactory.create(Fonts.light);
        boldTypeface = TypefaceFactory.create(Fonts.bold);
        regularTypeface = TypefaceFactory.create(Fonts.regular);
        TypefaceFactory.create(Fonts.condensed);
        mediumTypeface = TypefaceFactory.create(Fonts.medium);
        TypefaceFactory.create(Fonts.italic);
    }
}
