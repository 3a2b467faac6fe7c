/*
 * Applies a marker value to a view by calling a typed setter on a compass button or on a
 * guided-navigation view. dispatchWithValue picks a branch from the marker's enum ordinal. Each
 * branch checks the view's class and the value's type, and returns true only when it has taken the
 * value. Color markers accept several value forms: a ColorSource is resolved against the view, a
 * Number is converted, and for text colors a ColorStateList is also taken as is. A marker, view or
 * value that matches no branch makes the method return false. dispatch, the variant without a
 * value, always returns false.
 */
package com.google.android.libraries.navigation.internal.ua;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;

import com.google.android.apps.gmm.navigation.ui.guidednav.views.GuidedNavViewProperty;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.ManeuverImageView;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.MultiIconView;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.NextTurnTextStyle;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.NextTurnTextView;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.StepCueProperties;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.StepCueView;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.StepCueViewStyle;
import com.google.android.libraries.geo.mapcore.internal.ui.CompassButtonView;
import com.google.android.libraries.navigation.internal.maneuvericon.ManeuverIcons.IconSpec;
import com.google.android.libraries.navigation.internal.curvular.BindingVisitor;
import com.google.android.libraries.navigation.internal.curvular.Marker;
import com.google.android.libraries.navigation.internal.curvular.ViewBinding;
import com.google.android.libraries.navigation.internal.qj.ValueResolver;
import com.google.android.libraries.navigation.internal.drawing.ColorSource;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;

import java.util.Objects;

/**
 * Binds marker values to compass and guidance views through their setters.
 */
public final class ViewPropertyBinder implements BindingVisitor {

    /**
     * Set once by the constructor. The color branches below call ValueResolver's static methods
     * rather than this instance.
     */
    private ValueResolver valueBinder;

    public ViewPropertyBinder(ValueResolver valueBinder) {
        this.valueBinder = valueBinder;
    }

    /**
     * Returns true when the value was applied, and false when this visitor does not handle the
     * combination. A compass marker is tried first, then a guided-navigation marker, and anything
     * else reaches the final return false. Null values are accepted only by branches that test for
     * null explicitly. Branches that use a bare instanceof on the value reject null.
     */
    @Override
    public final boolean dispatchWithValue(Marker marker, Object instance, ViewBinding<?> binding) {
        // Every branch checks this view's runtime class before casting it, so a view of the wrong
        // type falls through rather than failing the cast.
        View view = binding.view;
        if (marker instanceof CompassButtonView.Property) {
            // Branches are chosen by ordinal, so the case numbers follow the declaration order of
            // CompassButtonView.Property. Reordering or inserting enum constants there would send
            // values to the wrong setter.
            switch (((CompassButtonView.Property) marker).ordinal()) {
                // Takes a DrawableProvider or null. Casting null succeeds, so null is passed to
                // the setter.
                case 0:
                    if (view instanceof CompassButtonView
                            && (instance == null || instance instanceof DrawableProvider)) {
                        ((CompassButtonView) view).setFadedImageProvider((DrawableProvider) instance);
                        return true;
                    }
                    break;
                // Same value rule as case 0, but sets the image converter.
                case 1:
                    if (view instanceof CompassButtonView
                            && (instance == null || instance instanceof DrawableProvider)) {
                        ((CompassButtonView) view).setFadedImageConverter((DrawableProvider) instance);
                        return true;
                    }
                    break;
                // Same value rule as case 0, but sets the oriented image provider.
                case 2:
                    if (view instanceof CompassButtonView
                            && (instance == null || instance instanceof DrawableProvider)) {
                        ((CompassButtonView) view).setFadedOrientedImageProvider((DrawableProvider) instance);
                        return true;
                    }
                    break;
                // Takes a ModeProvider or null for a compass view.
                case 3:
                    if (view instanceof CompassButtonView
                            && (instance == null || instance instanceof CompassButtonView.ModeProvider)) {
                        ((CompassButtonView) view).setModeProvider((CompassButtonView.ModeProvider) instance);
                        return true;
                    }
                    break;
                case 4:
                    if (view instanceof CompassButtonView && (instance == null || instance instanceof Boolean)) {
                        CompassButtonView visibilityView = (CompassButtonView) view;
                        Boolean visibility = (Boolean) instance;
                        Objects.requireNonNull(visibilityView);
                        if (visibility != null) {
                            visibility.booleanValue();
                        }
                        return true;
                    }
                    break;
                // A non-null Float is stored in autoShowZoomLevel. A null value leaves the field
                // unchanged but still counts as handled.
                case 5:
                    if (view instanceof CompassButtonView && (instance == null || instance instanceof Float)) {
                        CompassButtonView zoomView = (CompassButtonView) view;
                        Float autoShowZoomLevel = (Float) instance;
                        Objects.requireNonNull(zoomView);
                        if (autoShowZoomLevel != null) {
                            zoomView.autoShowZoomLevel = autoShowZoomLevel;
                        }
                        return true;
                    }
                    break;
                // Only whether a policy is present matters: its fields are not read. A non-null
                // policy sets the view's mode and flag and then calls updateVisibility so the view
                // reacts at once. A null value changes nothing yet still returns true.
                case 6:
                    if (view instanceof CompassButtonView
                            && (instance == null || instance instanceof CompassButtonView.VisibilityPolicy)) {
                        CompassButtonView visibilityPolicyView = (CompassButtonView) view;
                        CompassButtonView.VisibilityPolicy policy = (CompassButtonView.VisibilityPolicy) instance;
                        Objects.requireNonNull(visibilityPolicyView);
                        if (policy != null) {
                            visibilityPolicyView.visibilityMode = 3;
                            visibilityPolicyView.hasVisibilityPolicy = true;
                            visibilityPolicyView.updateVisibility();
                        }
                        return true;
                    }
                    break;
                // An unmatched compass ordinal leaves the switch, and the method moves on to the
                // guided-navigation check.
                default:
                    break;
            }
        }
        if (marker instanceof GuidedNavViewProperty) {
            // As with the compass switch, these case numbers follow the declaration order of
            // GuidedNavViewProperty.
            switch (((GuidedNavViewProperty) marker).ordinal()) {
                // Needs a non-null Boolean, because instanceof is false for null. A null value
                // therefore returns false.
                case 0:
                    if (view instanceof StepCueView && instance instanceof Boolean) {
                        ((StepCueView) view).setAllowTwoLines((Boolean) instance);
                        return true;
                    }
                    break;
                case 1:
                    if (view instanceof StepCueView && instance instanceof Boolean) {
                        ((StepCueView) view).setIncludeFontPadding((Boolean) instance);
                        return true;
                    }
                    break;
                // The maneuver icon can target either view type. ManeuverImageView is tested
                // first. Either view takes an IconSpec or null.
                case 2:
                    if (view instanceof ManeuverImageView && (instance == null || instance instanceof IconSpec)) {
                        ((ManeuverImageView) view).setManeuver((IconSpec) instance);
                        return true;
                    }
                    if (view instanceof NextTurnTextView && (instance == null || instance instanceof IconSpec)) {
                        ((NextTurnTextView) view).setManeuver((IconSpec) instance);
                        return true;
                    }
                    break;
                // Sets a single int color. For example, a ManeuverImageView with a Long value
                // skips the ColorSource test, converts the value with toColor, calls setColor and
                // returns true. A ColorSource is resolved against the view, so view-dependent
                // color sources are looked up for this view.
                case 3:
                    if (view instanceof ManeuverImageView) {
                        boolean isColorSource = instance instanceof ColorSource;
                        // The type tests are computed once and reused by the later checks. The
                        // first ColorSource or Number test that matches sets the color and
                        // returns.
                        if (isColorSource) {
                            int color = ValueResolver.resolveColor(view, (ColorSource) instance);
                            ((ManeuverImageView) view).setColor(color);
                            return true;
                        }
                        boolean isNumber = instance instanceof Number;
                        if (isNumber) {
                            int color = ValueResolver.toColor((Number) instance);
                            ((ManeuverImageView) view).setColor(color);
                            return true;
                        }
                        // Only a null value gets here, since a Number would already have returned.
                        // It is handed to requireColor.
                        if (instance == null || instance instanceof Number) {
                            ValueResolver.requireColor((Number) instance);
                        }
                        if (isColorSource) {
                            int color = ValueResolver.resolveColor(view, (ColorSource) instance);
                            ((ManeuverImageView) view).setColor(color);
                            return true;
                        }
                        if (isNumber) {
                            int color = ValueResolver.toColor((Number) instance);
                            ((ManeuverImageView) view).setColor(color);
                            return true;
                        }
                        if (instance == null || instance instanceof Number) {
                            ValueResolver.requireColor((Number) instance);
                        }
                        if (isColorSource) {
                            int color = ValueResolver.resolveColor(view, (ColorSource) instance);
                            ((ManeuverImageView) view).setColor(color);
                            return true;
                        }
                        if (isNumber) {
                            int color = ValueResolver.toColor((Number) instance);
                            ((ManeuverImageView) view).setColor(color);
                            return true;
                        }
                        if (instance == null || instance instanceof Number) {
                            ValueResolver.requireColor((Number) instance);
                        }
                        if (isColorSource) {
                            int color = ValueResolver.resolveColor(view, (ColorSource) instance);
                            ((ManeuverImageView) view).setColor(color);
                            return true;
                        }
                        if (isNumber) {
                            int color = ValueResolver.toColor((Number) instance);
                            ((ManeuverImageView) view).setColor(color);
                            return true;
                        }
                        if (instance == null || instance instanceof Number) {
                            ValueResolver.requireColor((Number) instance);
                        }
                        if (isColorSource) {
                            int color = ValueResolver.resolveColor(view, (ColorSource) instance);
                            ((ManeuverImageView) view).setColor(color);
                            return true;
                        }
                        if (isNumber) {
                            int color = ValueResolver.toColor((Number) instance);
                            ((ManeuverImageView) view).setColor(color);
                            return true;
                        }
                        if (instance == null || instance instanceof Number) {
                            ValueResolver.requireColor((Number) instance);
                        }
                    }
                    // The same color rules apply to the next-turn text. A value that is neither a
                    // ColorSource nor a Number makes this block end without returning.
                    if (view instanceof NextTurnTextView) {
                        boolean isColorSource = instance instanceof ColorSource;
                        if (isColorSource) {
                            int color = ValueResolver.resolveColor(view, (ColorSource) instance);
                            ((NextTurnTextView) view).setColor(color);
                            return true;
                        }
                        boolean isNumber = instance instanceof Number;
                        if (isNumber) {
                            int color = ValueResolver.toColor((Number) instance);
                            ((NextTurnTextView) view).setColor(color);
                            return true;
                        }
                        if (instance == null || instance instanceof Number) {
                            ValueResolver.requireColor((Number) instance);
                        }
                        if (isColorSource) {
                            int color = ValueResolver.resolveColor(view, (ColorSource) instance);
                            ((NextTurnTextView) view).setColor(color);
                            return true;
                        }
                        if (isNumber) {
                            int color = ValueResolver.toColor((Number) instance);
                            ((NextTurnTextView) view).setColor(color);
                            return true;
                        }
                        if (instance == null || instance instanceof Number) {
                            ValueResolver.requireColor((Number) instance);
                        }
                        if (isColorSource) {
                            int color = ValueResolver.resolveColor(view, (ColorSource) instance);
                            ((NextTurnTextView) view).setColor(color);
                            return true;
                        }
                        if (isNumber) {
                            int color = ValueResolver.toColor((Number) instance);
                            ((NextTurnTextView) view).setColor(color);
                            return true;
                        }
                        if (instance == null || instance instanceof Number) {
                            ValueResolver.requireColor((Number) instance);
                        }
                        if (isColorSource) {
                            int color = ValueResolver.resolveColor(view, (ColorSource) instance);
                            ((NextTurnTextView) view).setColor(color);
                            return true;
                        }
                        if (isNumber) {
                            int color = ValueResolver.toColor((Number) instance);
                            ((NextTurnTextView) view).setColor(color);
                            return true;
                        }
                        if (instance == null || instance instanceof Number) {
                            ValueResolver.requireColor((Number) instance);
                        }
                        if (isColorSource) {
                            int color = ValueResolver.resolveColor(view, (ColorSource) instance);
                            ((NextTurnTextView) view).setColor(color);
                            return true;
                        }
                        if (isNumber) {
                            int color = ValueResolver.toColor((Number) instance);
                            ((NextTurnTextView) view).setColor(color);
                            return true;
                        }
                        // A non-null value of any other type breaks out of the switch, so the
                        // method returns false.
                        if (instance != null && !(instance instanceof Number)) {
                            break;
                        }
                        // A null value ends up at requireColor. If that call returns, the switch
                        // is exited and false is returned.
                        ValueResolver.requireColor((Number) instance);
                    }
                    break;
                // Takes an IconProvider or null and sets the icons from it.
                case 4:
                    if (view instanceof MultiIconView
                            && (instance == null || instance instanceof MultiIconView.IconProvider)) {
                        ((MultiIconView) view).setIconsFromProvider((MultiIconView.IconProvider) instance);
                        return true;
                    }
                    break;
                // Needs a non-null NextTurnTextStyle. Null returns false.
                case 5:
                    if (view instanceof NextTurnTextView && instance instanceof NextTurnTextStyle) {
                        ((NextTurnTextView) view).setStyle((NextTurnTextStyle) instance);
                        return true;
                    }
                    break;
                // Needs a non-null Boolean.
                case 6:
                    if (view instanceof StepCueView && instance instanceof Boolean) {
                        ((StepCueView) view).setShowSingleCue((Boolean) instance);
                        return true;
                    }
                    break;
                // Takes StepCueProperties or null.
                case 7:
                    if (view instanceof StepCueView && (instance == null || instance instanceof StepCueProperties)) {
                        ((StepCueView) view).setProperties((StepCueProperties) instance);
                        return true;
                    }
                    break;
                // Text sizes take a Dimension or null. This case sets the first row and case 9
                // sets the second row.
                case 8:
                    if (view instanceof StepCueView && (instance == null || instance instanceof Dimension)) {
                        ((StepCueView) view).setFirstRowTextSize((Dimension) instance);
                        return true;
                    }
                    break;
                case 9:
                    if (view instanceof StepCueView && (instance == null || instance instanceof Dimension)) {
                        ((StepCueView) view).setSecondRowTextSize((Dimension) instance);
                        return true;
                    }
                    break;
                // Sets a ColorStateList rather than one int, so the text can vary by view state.
                // The order of checks is Number, then ColorStateList. Null and ColorSource skip
                // past both to the resolver below. For example, an Integer goes through
                // toColorStateList and returns true, while a String matches nothing and returns
                // false.
                case 10:
                    if (view instanceof StepCueView) {
                        // A null value skips this block and reaches the resolver call after it.
                        if (instance != null) {
                            boolean isColorSource = instance instanceof ColorSource;
                            // A ColorSource leaves this block at once for the shared resolver call
                            // below. The repeated ColorSource checks inside can never be true
                            // here.
                            if (!isColorSource) {
                                boolean isNumber = instance instanceof Number;
                                if (isNumber) {
                                    ColorStateList colors = ValueResolver.toColorStateList((Number) instance);
                                    ((StepCueView) view).setSecondaryTextColor(colors);
                                    return true;
                                }
                                if (isColorSource) {
                                    ColorStateList colors = ValueResolver.resolveColorStateList(view,
                                            (ColorSource) instance);
                                    ((StepCueView) view).setSecondaryTextColor(colors);
                                    return true;
                                }
                                if (isNumber) {
                                    ColorStateList colors = ValueResolver.toColorStateList((Number) instance);
                                    ((StepCueView) view).setSecondaryTextColor(colors);
                                    return true;
                                }
                                if (isColorSource) {
                                    ColorStateList colors = ValueResolver.resolveColorStateList(view,
                                            (ColorSource) instance);
                                    ((StepCueView) view).setSecondaryTextColor(colors);
                                    return true;
                                }
                                if (isNumber) {
                                    ColorStateList colors = ValueResolver.toColorStateList((Number) instance);
                                    ((StepCueView) view).setSecondaryTextColor(colors);
                                    return true;
                                }
                                if (isColorSource) {
                                    ColorStateList colors = ValueResolver.resolveColorStateList(view,
                                            (ColorSource) instance);
                                    ((StepCueView) view).setSecondaryTextColor(colors);
                                    return true;
                                }
                                if (isNumber) {
                                    ColorStateList colors = ValueResolver.toColorStateList((Number) instance);
                                    ((StepCueView) view).setSecondaryTextColor(colors);
                                    return true;
                                }
                                if (isColorSource) {
                                    ColorStateList colors = ValueResolver.resolveColorStateList(view,
                                            (ColorSource) instance);
                                    ((StepCueView) view).setSecondaryTextColor(colors);
                                    return true;
                                }
                                if (isNumber) {
                                    ColorStateList colors = ValueResolver.toColorStateList((Number) instance);
                                    ((StepCueView) view).setSecondaryTextColor(colors);
                                    return true;
                                }
                                // A ColorStateList value is passed through unchanged.
                                if (instance instanceof ColorStateList) {
                                    ((StepCueView) view).setSecondaryTextColor((ColorStateList) instance);
                                    return true;
                                }
                                // Any other value type ends the switch, so the method returns
                                // false.
                                break;
                            }
                        }
                        // Reached only with null or a ColorSource. Casting null succeeds, so the
                        // resolver receives null in that case.
                        ColorStateList colors = ValueResolver.resolveColorStateList(view, (ColorSource) instance);
                        ((StepCueView) view).setSecondaryTextColor(colors);
                        return true;
                    }
                    break;
                // Needs a non-null ShowingPolicy.
                case 11:
                    if (view instanceof StepCueView && instance instanceof StepCueView.ShowingPolicy) {
                        ((StepCueView) view).setStepCueShowingPolicy((StepCueView.ShowingPolicy) instance);
                        return true;
                    }
                    break;
                // Needs a non-null StepCueViewStyle.
                case 12:
                    if (view instanceof StepCueView && instance instanceof StepCueViewStyle) {
                        ((StepCueView) view).setStyle((StepCueViewStyle) instance);
                        return true;
                    }
                    break;
                // Same value handling as case 10 (Number, then ColorStateList, with null or
                // ColorSource going to the resolver), but it sets the primary text color.
                case 13:
                    if (view instanceof StepCueView) {
                        if (instance != null) {
                            boolean isColorSource = instance instanceof ColorSource;
                            if (!isColorSource) {
                                boolean isNumber = instance instanceof Number;
                                if (isNumber) {
                                    ColorStateList colors = ValueResolver.toColorStateList((Number) instance);
                                    ((StepCueView) view).setTextColor(colors);
                                    return true;
                                }
                                if (isColorSource) {
                                    ColorStateList colors = ValueResolver.resolveColorStateList(view,
                                            (ColorSource) instance);
                                    ((StepCueView) view).setTextColor(colors);
                                    return true;
                                }
                                if (isNumber) {
                                    ColorStateList colors = ValueResolver.toColorStateList((Number) instance);
                                    ((StepCueView) view).setTextColor(colors);
                                    return true;
                                }
                                if (isColorSource) {
                                    ColorStateList colors = ValueResolver.resolveColorStateList(view,
                                            (ColorSource) instance);
                                    ((StepCueView) view).setTextColor(colors);
                                    return true;
                                }
                                if (isNumber) {
                                    ColorStateList colors = ValueResolver.toColorStateList((Number) instance);
                                    ((StepCueView) view).setTextColor(colors);
                                    return true;
                                }
                                if (isColorSource) {
                                    ColorStateList colors = ValueResolver.resolveColorStateList(view,
                                            (ColorSource) instance);
                                    ((StepCueView) view).setTextColor(colors);
                                    return true;
                                }
                                if (isNumber) {
                                    ColorStateList colors = ValueResolver.toColorStateList((Number) instance);
                                    ((StepCueView) view).setTextColor(colors);
                                    return true;
                                }
                                if (isColorSource) {
                                    ColorStateList colors = ValueResolver.resolveColorStateList(view,
                                            (ColorSource) instance);
                                    ((StepCueView) view).setTextColor(colors);
                                    return true;
                                }
                                if (isNumber) {
                                    ColorStateList colors = ValueResolver.toColorStateList((Number) instance);
                                    ((StepCueView) view).setTextColor(colors);
                                    return true;
                                }
                                // A ColorStateList value is passed through unchanged.
                                if (instance instanceof ColorStateList) {
                                    ((StepCueView) view).setTextColor((ColorStateList) instance);
                                    return true;
                                }
                                // Any other value type exits the switch and returns false.
                                break;
                            }
                        }
                        // Only null or a ColorSource reaches this line.
                        ColorStateList colors = ValueResolver.resolveColorStateList(view, (ColorSource) instance);
                        ((StepCueView) view).setTextColor(colors);
                        return true;
                    }
                    break;
                // Needs a non-null Typeface. Null returns false.
                case 14:
                    if (view instanceof StepCueView && instance instanceof Typeface) {
                        ((StepCueView) view).setTypeface((Typeface) instance);
                        return true;
                    }
                    break;
                // An unknown ordinal falls through to the final return.
                default:
                    break;
            }
        }
        // Reports that the marker, the view class or the value type had no matching branch.
        return false;
    }

    /**
     * This visitor acts only on markers that carry a value, so a marker without one is never
     * handled here.
     */
    @Override
    public final boolean dispatch(Marker marker, ViewBinding<?> binding) {
        return false;
    }
}
