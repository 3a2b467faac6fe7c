/*
 * Collects chip settings through abstract setters, then turns the finished ChipParams into a view
 * spec. A concrete subclass implements the abstract setters and buildInternal; the final methods
 * here wrap plain or bound values into bindings or action properties and pass them to those
 * setters. build() gathers style actions from ChipViews into one list and hands it, with the
 * action slots and enabled binding, to ChipViews.createChip.
 */
package com.google.android.libraries.navigation.internal.chip2;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.chip.ChipStyleBuilder;
import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.LayoutProperty;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder2;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.drawing.ColorSource;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.params.ParamKeys;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.views.ActionProperty;
import com.google.android.libraries.navigation.internal.views.ViewSpec;

public abstract class ChipBuilder<T extends ViewModel2> implements ChipStyleBuilder<T> {
    public abstract ChipBuilder<T> setCompact(boolean compact);

    public abstract ChipBuilder<T> setDefaultContent(ContextBinding<T, DrawableProvider> contextBinding);

    public abstract ChipBuilder<T> setEnabled(ContextBinding<T, Boolean> contextBinding);

    public abstract ChipBuilder<T> setHasContent(boolean hasContent);

    public abstract ChipBuilder<T> setHasSecondary(boolean hasSecondary);

    public abstract ChipBuilder<T> setIcon(Dimension dimension);

    public abstract ChipBuilder<T> setIconColor(ColorSource colorSource);

    public abstract ChipBuilder<T> setLayoutRes(@LayoutRes int layoutRes);

    public abstract ChipBuilder<T> setLeadingAction(ActionProperty<T> actionProperty);

    public abstract ChipBuilder<T> setMarkerTag(@IdRes int markerTag);

    public abstract ChipParams<T> buildInternal();

    public abstract ChipBuilder<T> setBackgroundColor(ColorSource colorSource);
    public abstract ChipBuilder<T> setPrimaryAction(ActionProperty<T> actionProperty);
    public abstract ChipBuilder<T> setRippleColor(ColorSource colorSource);
    public abstract ChipBuilder<T> setStrokeColor(ColorSource colorSource);
    public abstract ChipBuilder<T> setTextColor(ColorSource colorSource);
    public abstract ChipBuilder<T> setTrailingAction(ActionProperty<T> actionProperty);
    public abstract ChipBuilder<T> setSecondaryAction(ActionProperty<T> actionProperty);
    public abstract ChipBuilder<T> setTertiaryAction(ActionProperty<T> actionProperty);

    /**
     * Binds the value to the content description layout property and stores it in the primary
     * action slot, which createChip places on the outer frame.
     */
    private final ChipBuilder<T> setContentDescription(BoundValue<T, ?> boundValue) {
        return setPrimaryAction(PropertyBinder2.bind(LayoutProperty.CONTENT_DESCRIPTION, boundValue));
    }

    /**
     * Stores the bound point under the UE3 params key in the secondary action slot, which also
     * ends up on the outer frame.
     */
    private final ChipBuilder<T> setUe3Params(BoundValue<T, GeoPoint> boundValue) {
        return setSecondaryAction(PropertyBinder2.bind(ParamKeys.UE3_PARAMS, boundValue));
    }

    /**
     * The click listener goes into the tertiary slot, which createChip attaches to the inner
     * layout rather than the outer frame.
     */
    private final ChipBuilder<T> setOnClick(BoundValue<T, View.OnClickListener> boundValue) {
        return setTertiaryAction(PropertyBinder2.bind(LayoutProperty.ON_CLICK, boundValue));
    }

    @Override
    public final ChipStyleBuilder setBackgroundColor(BoundValue boundValue) {
        return setContentDescription(boundValue);
    }

    @Override
    public final ChipStyleBuilder setEnabled(BoundValue boundValue) {
        return setText(boundValue);
    }

    @Override
    public final ChipStyleBuilder setIcon(DrawableProvider drawableProvider) {
        return setStaticContent(drawableProvider);
    }

    @Override
    public final ChipStyleBuilder setOnClickListener(BoundValue boundValue) {
        return setOnClick(boundValue);
    }

    /**
     * Text is bound into the leading action slot, which setStyle later appends to the style list
     * together with the trailing action.
     */
    private final ChipBuilder<T> setText(BoundValue<T, ?> boundValue) {
        return setLeadingAction(PropertyBinder2.bind(LayoutProperty.TEXT, boundValue));
    }

    @Override
    public final ChipStyleBuilder setTextAppearance(BoundValue boundValue) {
        return setUe3Params(boundValue);
    }

    /**
     * Wraps a fixed drawable in ConstantContent so it serves as a binding that ignores the view
     * model and context.
     */
    private final ChipBuilder<T> setStaticContent(DrawableProvider drawableProvider) {
        return setDefaultContent(new ConstantContent(drawableProvider));
    }

    /**
     * Turns a fixed flag into a ConstantBoolean binding; ChipParams.builder calls this with true,
     * so chips start enabled.
     */
    public final ChipBuilder<T> setEnabledFixed(boolean enabled) {
        return setEnabled(new ConstantBoolean(enabled));
    }

    /**
     * Binds a fixed style resource as the text appearance in the trailing action slot;
     * ChipParams.builder fills it with the default text appearance.
     */
    public final ChipBuilder<T> setTextAppearance(@StyleRes Integer textAppearance) {
        return setTrailingAction(PropertyBinder2.bind(LayoutProperty.TEXT_APPEARANCE, textAppearance));
    }

    @Override
    public final ViewSpec<T> build() {
        ChipParams<T> build = buildInternal();
        ImmutableList.Builder builder = ImmutableList.builder();
        // getCompact is unboxed here and again for setStyle, so the compact flag must be set
        // before building; ChipParams.builder sets it to false up front.
        ChipViews.setSizing(builder, build.getCompact().booleanValue());
        ChipViews.setTintColor(builder, build.getIconColor());
        // Each helper appends to the same list builder in call order, and a null color or size
        // adds nothing.
        ChipViews.setIconAndTint(builder, build.getIcon(), build.getStrokeColor());
        ChipViews.setIconColor(builder, build.getRippleColor());
        ChipViews.setChecked(builder, build.getChecked());
        // hasContent is passed as the flag for tinting the default content and hasSecondary as the
        // flag for tinting the checked content; the background color doubles as the tint source.
        ChipViews.setStyle(builder, build.getEnabled(), build.getChecked(), build.getHasContent(), build.getDefaultContent(), build.getHasSecondary(), build.getCheckedContent(), build.getBackgroundColor(), build.getLeadingAction(), build.getTextColor(), build.getTrailingAction(), build.getCompact().booleanValue());
        // Primary and secondary slots land on the outer frame, the tertiary slot and style list on
        // the inner layout, the enabled binding on both, and the marker tag as an extra frame
        // property.
        return ChipViews.createChip(build.getLayoutRes(), build.getPrimaryAction(), build.getSecondaryAction(), build.getTertiaryAction(), build.getEnabled(), builder.build(), PropertyBinder2.bind(ParamKeys.MARKER_TAG, build.getMarkerTag()));
    }
}
