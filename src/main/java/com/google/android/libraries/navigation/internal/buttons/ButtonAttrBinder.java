/*
 * Applies a styling value to a button view when a binding visitor reaches a ButtonAttr marker.
 * dispatchWithValue switches on the attribute and checks that the bound view is an InternalButton.
 * It then converts the value by its runtime type through ValueResolver and calls the matching
 * InternalButton apply step. It returns true when it handled the marker and value pair, and false
 * otherwise. ICON_GRAVITY is handed to ButtonStyles.applyViewState. dispatch, which carries no
 * value, always returns false, so markers sent without a value are never handled here.
 */
package com.google.android.libraries.navigation.internal.buttons;

import android.content.res.ColorStateList;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.libraries.navigation.internal.curvular.BindingVisitor;
import com.google.android.libraries.navigation.internal.curvular.Marker;
import com.google.android.libraries.navigation.internal.curvular.ViewBinding;
import com.google.android.libraries.navigation.internal.drawing.ColorSource;
import com.google.android.libraries.navigation.internal.drawing.Dimension;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.values.ValueResolver;
import com.google.android.libraries.navigation.internal.widget.InternalButton;

/** Binds {@link ButtonAttr} values onto button views. */
public final class ButtonAttrBinder implements BindingVisitor {
    private ButtonStyles styles;
    /**
     * Instance resolver used only by the ICON case, for DrawableProvider, Picture and resource-id
     * values; the other cases call ValueResolver's static methods.
     */
    private ValueResolver valueBinder;

    /**
     * Stores both collaborators as given; ButtonStyles builds one with a fresh ButtonStyles and
     * ValueResolver.INSTANCE in its static initializer.
     */
    public ButtonAttrBinder(ButtonStyles styles, ValueResolver valueBinder) {
        this.styles = styles;
        this.valueBinder = valueBinder;
    }

    /**
     * Returns true only when the marker is a ButtonAttr, the view and value have types its case
     * accepts, and the value was applied; any other marker, view type or value type ends in false.
     */
    @Override
    public final boolean dispatchWithValue(
            Marker marker, Object valueOrNull, ViewBinding<?> viewBinding) {
        View view = viewBinding.view;
        if (marker instanceof ButtonAttr) {
            switch ((ButtonAttr) marker) {
                // A Dimension is resolved against the view and a plain Integer is resolved as a
                // size; either path applies the corner radius and returns true, while any other
                // non-null type breaks to false.
                case CORNER_RADIUS:
                    if (view instanceof InternalButton) {
                        if (valueOrNull instanceof Dimension) {
                            ValueResolver.resolveDimension(view, (Dimension) valueOrNull);
                            InternalButton button = (InternalButton) view;
                            InternalButton.applyCornerRadius();
                            return true;
                        }
                        if (valueOrNull instanceof Integer) {
                            ValueResolver.resolveSize((Integer) valueOrNull);
                            InternalButton button = (InternalButton) view;
                            InternalButton.applyCornerRadius();
                            return true;
                        }
                        // Only null can reach this call, because an Integer has already returned
                        // above; null is passed to resolveNullableSize and the method still
                        // returns false.
                        if (valueOrNull == null || valueOrNull instanceof Integer) {
                            ValueResolver.resolveNullableSize((Integer) valueOrNull);
                        }
                    }
                    break;
                // Null and Drawable values skip the inner block and go through resolveDrawable.
                // Other values are matched as DrawableProvider, Picture or an Integer resource id,
                // each resolved through the valueBinder instance. Any remaining type breaks to
                // false.
                case ICON:
                    if (view instanceof InternalButton) {
                        if (valueOrNull != null && !(valueOrNull instanceof Drawable)) {
                            if (valueOrNull instanceof DrawableProvider) {
                                valueBinder.resolveDrawableProvider(view, (DrawableProvider) valueOrNull);
                                InternalButton button = (InternalButton) view;
                                InternalButton.applyIcon();
                                return true;
                            }
                            if (valueOrNull instanceof Picture) {
                                valueBinder.resolvePicture(view, (Picture) valueOrNull);
                                InternalButton button = (InternalButton) view;
                                InternalButton.applyIcon();
                                return true;
                            }
                            if (valueOrNull instanceof Integer) {
                                valueBinder.resolveDrawableResource(view, ((Integer) valueOrNull).intValue());
                                InternalButton button = (InternalButton) view;
                                InternalButton.applyIcon();
                                return true;
                            }
                            if (valueOrNull instanceof Drawable) {
                                InternalButton button = (InternalButton) view;
                                Drawable icon = (Drawable) valueOrNull;
                                InternalButton.applyIcon();
                                return true;
                            }
                            break;
                        }
                        // Reached for a Drawable or for null; a null value is cast and passed on
                        // as null, and the case still returns true.
                        ValueResolver.resolveDrawable(view, (Drawable) valueOrNull);
                        InternalButton button = (InternalButton) view;
                        InternalButton.applyIcon();
                        return true;
                    }
                    break;
                // Same value handling as CORNER_RADIUS: a Dimension or Integer applies the icon
                // size and returns true, while null or any other type returns false.
                case ICON_SIZE:
                    if (view instanceof InternalButton) {
                        if (valueOrNull instanceof Dimension) {
                            ValueResolver.resolveDimension(view, (Dimension) valueOrNull);
                            InternalButton button = (InternalButton) view;
                            InternalButton.applyIconSize();
                            return true;
                        }
                        if (valueOrNull instanceof Integer) {
                            ValueResolver.resolveSize((Integer) valueOrNull);
                            InternalButton button = (InternalButton) view;
                            InternalButton.applyIconSize();
                            return true;
                        }
                        if (valueOrNull == null || valueOrNull instanceof Integer) {
                            ValueResolver.resolveNullableSize((Integer) valueOrNull);
                        }
                    }
                    break;
                // The gravity arrives as an Integer and counts as handled only when
                // ButtonStyles.applyViewState accepts it, which needs an InternalButton and a
                // value of 1, 2 or 4; a value of 3, for example, returns false. The instanceof
                // View test holds for any non-null view.
                case ICON_GRAVITY:
                    if (view instanceof View
                            && valueOrNull instanceof Integer
                            && ButtonStyles.applyViewState(((Integer) valueOrNull).intValue(), view)) {
                        return true;
                    }
                    break;
                // Same value handling as CORNER_RADIUS, ending in the icon padding being applied
                // for a Dimension or Integer.
                case ICON_PADDING:
                    if (view instanceof InternalButton) {
                        if (valueOrNull instanceof Dimension) {
                            ValueResolver.resolveDimension(view, (Dimension) valueOrNull);
                            InternalButton button = (InternalButton) view;
                            InternalButton.applyIconPadding();
                            return true;
                        }
                        if (valueOrNull instanceof Integer) {
                            ValueResolver.resolveSize((Integer) valueOrNull);
                            InternalButton button = (InternalButton) view;
                            InternalButton.applyIconPadding();
                            return true;
                        }
                        if (valueOrNull == null || valueOrNull instanceof Integer) {
                            ValueResolver.resolveNullableSize((Integer) valueOrNull);
                        }
                    }
                    break;
                // A ColorSource or null is resolved with the view as context, a Number goes
                // through resolveColor, and a ColorStateList needs no resolving. Each of these
                // applies the icon tint and returns true; any other type returns false.
                case ICON_TINT:
                    if (view instanceof InternalButton) {
                        if (valueOrNull != null && !(valueOrNull instanceof ColorSource)) {
                            if (valueOrNull instanceof Number) {
                                ValueResolver.resolveColor((Number) valueOrNull);
                                InternalButton button = (InternalButton) view;
                                InternalButton.applyIconTint();
                                return true;
                            }
                            if (valueOrNull instanceof ColorStateList) {
                                InternalButton button = (InternalButton) view;
                                ColorStateList iconTint = (ColorStateList) valueOrNull;
                                InternalButton.applyIconTint();
                                return true;
                            }
                            break;
                        }
                        ValueResolver.resolveColorSource(view, (ColorSource) valueOrNull);
                        InternalButton button = (InternalButton) view;
                        InternalButton.applyIconTint();
                        return true;
                    }
                    break;
                // Here the resolved ColorStateList is handed to setBackgroundTintList on the
                // button. For example, a Number color goes through resolveColor and the result
                // becomes the tint list, while a ColorStateList value is set unchanged.
                case BACKGROUND_TINT_LIST:
                    if (view instanceof InternalButton) {
                        if (valueOrNull != null && !(valueOrNull instanceof ColorSource)) {
                            if (valueOrNull instanceof Number) {
                                ColorStateList tintList = ValueResolver.resolveColor((Number) valueOrNull);
                                ((InternalButton) view)
                                        .setBackgroundTintList(tintList);
                                return true;
                            }
                            if (valueOrNull instanceof ColorStateList) {
                                ((InternalButton) view)
                                        .setBackgroundTintList((ColorStateList) valueOrNull);
                                return true;
                            }
                            break;
                        }
                        // Reached for a ColorSource or for null; null is passed on to
                        // resolveColorSource unchanged.
                        ColorStateList tintList = ValueResolver.resolveColorSource(view, (ColorSource) valueOrNull);
                        ((InternalButton) view).setBackgroundTintList(tintList);
                        return true;
                    }
                    break;
                // This attribute always leads to false, whatever the view or value.
                case BACKGROUND_COLOR:
                    break;
                // Same value handling as ICON_TINT, ending in the ripple color being applied.
                case RIPPLE_COLOR:
                    if (view instanceof InternalButton) {
                        if (valueOrNull != null && !(valueOrNull instanceof ColorSource)) {
                            if (valueOrNull instanceof Number) {
                                ValueResolver.resolveColor((Number) valueOrNull);
                                InternalButton button = (InternalButton) view;
                                InternalButton.applyRippleColor();
                                return true;
                            }
                            if (valueOrNull instanceof ColorStateList) {
                                InternalButton button = (InternalButton) view;
                                ColorStateList rippleTint = (ColorStateList) valueOrNull;
                                InternalButton.applyRippleColor();
                                return true;
                            }
                            break;
                        }
                        ValueResolver.resolveColorSource(view, (ColorSource) valueOrNull);
                        InternalButton button = (InternalButton) view;
                        InternalButton.applyRippleColor();
                        return true;
                    }
                    break;
                // Same value handling as ICON_TINT, ending in the stroke color being applied.
                case STROKE_COLOR:
                    if (view instanceof InternalButton) {
                        if (valueOrNull != null && !(valueOrNull instanceof ColorSource)) {
                            if (valueOrNull instanceof Number) {
                                ValueResolver.resolveColor((Number) valueOrNull);
                                InternalButton button = (InternalButton) view;
                                InternalButton.applyStrokeColor();
                                return true;
                            }
                            if (valueOrNull instanceof ColorStateList) {
                                InternalButton button = (InternalButton) view;
                                ColorStateList strokeColor = (ColorStateList) valueOrNull;
                                InternalButton.applyStrokeColor();
                                return true;
                            }
                            break;
                        }
                        ValueResolver.resolveColorSource(view, (ColorSource) valueOrNull);
                        InternalButton button = (InternalButton) view;
                        InternalButton.applyStrokeColor();
                        return true;
                    }
                    break;
                // Same value handling as CORNER_RADIUS, ending in the stroke width being applied
                // for a Dimension or Integer.
                case STROKE_WIDTH:
                    if (view instanceof InternalButton) {
                        if (valueOrNull instanceof Dimension) {
                            ValueResolver.resolveDimension(view, (Dimension) valueOrNull);
                            InternalButton button = (InternalButton) view;
                            InternalButton.applyStrokeWidth();
                            return true;
                        }
                        if (valueOrNull instanceof Integer) {
                            ValueResolver.resolveSize((Integer) valueOrNull);
                            InternalButton button = (InternalButton) view;
                            InternalButton.applyStrokeWidth();
                            return true;
                        }
                        if (valueOrNull == null || valueOrNull instanceof Integer) {
                            ValueResolver.resolveNullableSize((Integer) valueOrNull);
                        }
                    }
                    break;
            }
        }

        // Reached for markers that are not ButtonAttr and for every case that breaks without
        // handling its value.
        return false;
    }

    /**
     * Dispatch without a value is never handled here, so every ButtonAttr must be bound with a
     * value to take effect.
     */
    @Override
    public final boolean dispatch(Marker marker, ViewBinding<?> viewBinding) {
        return false;
    }
}
