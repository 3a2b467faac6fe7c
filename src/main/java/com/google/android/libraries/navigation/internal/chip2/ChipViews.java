/*
 * Builds the view spec for a chip: an outer frame with minimum sizing, clickability and the shared
 * accessibility delegate, holding an inner layout that carries the style actions. The public set
 * methods each append style actions to a shared list builder, skipping null inputs, and createChip
 * takes the finished list. Content drawables are resolved lazily per view model and context,
 * choosing default or checked content and optionally tinting it from a color source by enabled and
 * checked state.
 */
package com.google.android.libraries.navigation.internal.chip2;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.chip.ChipStyles;
import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ViewBindings;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.drawing.ButtonFactory;
import com.google.android.libraries.navigation.internal.drawing.ColorSource;
import com.google.android.libraries.navigation.internal.drawing.ConstantDimension;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.drawing.SolidColor2;
import com.google.android.libraries.navigation.internal.views.ActionProperty;
import com.google.android.libraries.navigation.internal.views.ViewProperty;
import com.google.android.libraries.navigation.internal.views.ViewSpec;

public final class ChipViews {

    /**
     * The delegate keeps no fields, so one instance is bound to every chip frame.
     */
    private static final View.AccessibilityDelegate accessibilityDelegate = new ChipAccessibilityDelegate();

    private static <T extends ViewModel2> ContextBinding<T, DrawableProvider> combineStates(ContextBinding<T, Boolean> enabled, ContextBinding<T, Boolean> checked, boolean tintDefault, ContextBinding<T, DrawableProvider> defaultContent, boolean tintChecked, ContextBinding<T, DrawableProvider> checkedContent, ColorSource colorSource) {
        // Without a checked binding or checked content there is no second state to switch to, so
        // the default content, tinted or not, is returned directly as the binding.
        if (checkedContent == null || checked == null) {
            return tintDefault ? tintByState(defaultContent, colorSource, enabled, checked) : defaultContent;
        }
        return (viewModel, context) -> {
            // The default drawable is resolved on every call, even when the checked branch below
            // replaces it.
            DrawableProvider drawable = tintDefault
                    ? tintByState(defaultContent, colorSource, enabled, checked).get(viewModel, context)
                    : defaultContent.get(viewModel, context);
            // Example: checked false returns the default content; checked true returns the checked
            // content, tinted only when tintChecked is set.
            if (!checked.get(viewModel, context).booleanValue()) {
                return drawable;
            }
            return tintChecked
                    ? tintByState(checkedContent, colorSource, enabled, checked).get(viewModel, context)
                    : checkedContent.get(viewModel, context);
        };
    }

    /** Tints the content with the color that the color source gives for the current enabled and checked state. */
    private static <T extends ViewModel2> ContextBinding<T, DrawableProvider> tintByState(ContextBinding<T, DrawableProvider> content, ColorSource colorSource, ContextBinding<T, Boolean> enabled, ContextBinding<T, Boolean> checked) {
        // A null color source leaves the content as is. Otherwise enabled picks the enabled-state
        // color and disabled the not-enabled color, each falling back to the list's default color.
        return (viewModel, context) -> {
            if (colorSource != null) {
                ColorStateList colors = colorSource.toColorStateList(context);
                colors.getDefaultColor();
                int color = enabled.get(viewModel, context).booleanValue()
                        ? colors.getColorForState(new int[] {android.R.attr.state_enabled}, colors.getDefaultColor())
                        : colors.getColorForState(new int[] {-android.R.attr.state_enabled}, colors.getDefaultColor());
                // Checked only matters while enabled: a disabled checked chip gets the disabled
                // color, while an enabled checked chip gets the color for checked plus enabled.
                int stateColor = checked != null && enabled.get(viewModel, context).booleanValue() && checked.get(viewModel, context).booleanValue()
                        ? colors.getColorForState(new int[] {android.R.attr.state_checked, android.R.attr.state_enabled}, colors.getDefaultColor())
                        : color;
                // The chosen color is wrapped as a solid color and applied through
                // ButtonFactory.tint to the resolved drawable.
                return ButtonFactory.tint(content.get(viewModel, context), SolidColor2.of(stateColor));
            }
            return content.get(viewModel, context);
        };
    }

    private static <T extends ViewModel2> ViewSpec<T> createInnerLayout(@LayoutRes int layoutRes, ActionProperty<T> action, ContextBinding<T, Boolean> enabled, ImmutableList<ActionProperty<T>> actions) {
        // The inner layout is neither focusable nor clickable, so focus and clicks go to the outer
        // frame; gravity 17 centers it and -2 is wrap content in both dimensions. Its enabled
        // state follows the same binding as the frame.
        ViewSpec<T> viewSpec = ViewBindings.layout(layoutRes, action, PropertyBinder2.bind(LayoutProperty.ENABLED, enabled), PropertyBinder2.bind(LayoutProperty.FOCUSABLE, false), PropertyBinder2.bind(LayoutProperty.CLICKABLE, false), PropertyBinder2.bind(LayoutProperty.LAYOUT_GRAVITY, 17), PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, -2), PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, -2));
        // The style actions collected by ChipBuilder.build apply to this inner layout, not to the
        // frame.
        viewSpec.withActions(actions);
        return viewSpec;
    }

    public static <T extends ViewModel2> ViewSpec<T> createChip(@LayoutRes int layoutRes, ActionProperty<T> primaryAction, ActionProperty<T> secondaryAction, ActionProperty<T> tertiaryAction, ContextBinding<T, Boolean> enabled, ImmutableList<ActionProperty<T>> actions, ViewProperty<T>... properties) {
        // Exactly ten entries, each filled below; this order is the order passed to frameLayout.
        ViewProperty[] propertyArr = new ViewProperty[10];
        // A 48 minimum in both directions keeps the frame at least that size even when the compact
        // 32 sizing applies to the content.
        propertyArr[0] = PropertyBinder2.bind(LayoutProperty.MIN_HEIGHT, ConstantDimension.of(48.0d));
        propertyArr[1] = PropertyBinder2.bind(LayoutProperty.MIN_WIDTH, ConstantDimension.of(48.0d));
        propertyArr[2] = PropertyBinder2.bind(LayoutProperty.LAYOUT_WIDTH, -2);
        propertyArr[3] = PropertyBinder2.bind(LayoutProperty.LAYOUT_HEIGHT, -2);
        propertyArr[4] = primaryAction;
        // The frame, not the inner layout, is clickable, and its enabled state uses the same
        // binding given to the inner layout.
        propertyArr[5] = PropertyBinder2.bind(LayoutProperty.CLICKABLE, true);
        propertyArr[6] = PropertyBinder2.bind(LayoutProperty.ENABLED, enabled);
        propertyArr[7] = secondaryAction;
        propertyArr[8] = PropertyBinder2.bind(LayoutProperty.ACCESSIBILITY_DELEGATE, accessibilityDelegate);
        propertyArr[9] = createInnerLayout(layoutRes, tertiaryAction, enabled, actions);
        // Caller properties, such as the marker tag from ChipBuilder.build, are added after the
        // fixed ones.
        return ViewBindings.frameLayout(propertyArr).withProperties(properties);
    }

    public static <T extends ViewModel2> void setSizing(ImmutableList.Builder<ActionProperty<T>> builder, boolean compact) {
        // Compact chips get size 32 with inset 16; regular chips get 40 with inset 20.
        if (compact) {
            builder.add(ChipStyles.size(ConstantDimension.of(32.0d)), ChipStyles.inset(ConstantDimension.of(16.0d)));
        } else {
            builder.add(ChipStyles.size(ConstantDimension.of(40.0d)), ChipStyles.inset(ConstantDimension.of(20.0d)));
        }
    }

    public static <T extends ViewModel2> void setIconAndTint(ImmutableList.Builder<ActionProperty<T>> builder, Dimension dimension, ColorSource colorSource) {
        // Icon size and icon tint are added independently, each only when non-null.
        if (dimension != null) {
            builder.add(ChipStyles.iconSize(dimension));
        }
        if (colorSource != null) {
            builder.add(ChipStyles.iconTint(colorSource));
        }
    }

    public static <T extends ViewModel2> void setTintColor(ImmutableList.Builder<ActionProperty<T>> builder, ColorSource colorSource) {
        if (colorSource != null) {
            builder.add(ChipStyles.tint(colorSource));
        }
    }

    /**
     * The given actions are appended first, then the text color binding if one was given.
     */
    private static <T extends ViewModel2> void setTextColorWith(ImmutableList.Builder<ActionProperty<T>> builder, ColorSource textColor, ActionProperty<T>... actions) {
        builder.add(actions);
        if (textColor != null) {
            builder.add(PropertyBinder2.bind(LayoutProperty.TEXT_COLOR, textColor));
        }
    }

    public static <T extends ViewModel2> void setIconColor(ImmutableList.Builder<ActionProperty<T>> builder, ColorSource colorSource) {
        if (colorSource != null) {
            builder.add(ChipStyles.iconColor(colorSource));
        }
    }

    /**
     * Adds a checked binding only when one exists; otherwise the checked layout property is left
     * unbound.
     */
    public static <T extends ViewModel2> void setChecked(ImmutableList.Builder<ActionProperty<T>> builder, ContextBinding<T, Boolean> checked) {
        if (checked != null) {
            builder.add(PropertyBinder2.bind(LayoutProperty.CHECKED, checked));
        }
    }

    public static <T extends ViewModel2> void setStyle(ImmutableList.Builder<ActionProperty<T>> builder, ContextBinding<T, Boolean> enabled, ContextBinding<T, Boolean> checked, boolean tintDefault, ContextBinding<T, DrawableProvider> defaultContent, boolean tintChecked, ContextBinding<T, DrawableProvider> checkedContent, ColorSource backgroundColor, ActionProperty<T> leadingAction, ColorSource textColor, ActionProperty<T> trailingAction, boolean compact) {
        // Padding start/top/end is 8/4/12 when compact and 12/8/16 otherwise; the corner radius is
        // 18 in both cases.
        if (compact) {
            builder.add(ChipStyles.paddingStart(ConstantDimension.of(8.0d)), ChipStyles.paddingTop(ConstantDimension.of(4.0d)), ChipStyles.paddingEnd(ConstantDimension.of(12.0d)));
        } else {
            builder.add(ChipStyles.paddingStart(ConstantDimension.of(12.0d)), ChipStyles.paddingTop(ConstantDimension.of(8.0d)), ChipStyles.paddingEnd(ConstantDimension.of(16.0d)));
        }
        builder.add(ChipStyles.cornerRadius(ConstantDimension.of(18.0d)));
        // Content is added before the leading and trailing actions, so the list order is padding,
        // radius, content, optional background, the two actions, then text color.
        addContent(builder, enabled, checked, tintDefault, defaultContent, tintChecked, checkedContent, backgroundColor);
        setTextColorWith(builder, textColor, leadingAction, trailingAction);
    }

    private static <T extends ViewModel2> void addContent(ImmutableList.Builder<ActionProperty<T>> builder, ContextBinding<T, Boolean> enabled, ContextBinding<T, Boolean> checked, boolean tintDefault, ContextBinding<T, DrawableProvider> defaultContent, boolean tintChecked, ContextBinding<T, DrawableProvider> checkedContent, ColorSource backgroundColor) {
        // The background color serves twice: as the tint source for the content and as the
        // background itself.
        addContentAndBackground(builder, combineStates(enabled, checked, tintDefault, defaultContent, tintChecked, checkedContent, backgroundColor), backgroundColor);
    }

    private static <T extends ViewModel2> void addContentAndBackground(ImmutableList.Builder<ActionProperty<T>> builder, ContextBinding<T, DrawableProvider> content, ColorSource backgroundColor) {
        // Content is always added, even untinted; the background only when a color is given.
        builder.add(ChipStyles.content(content));
        if (backgroundColor != null) {
            builder.add(ChipStyles.backgroundColor(backgroundColor));
        }
    }
}
