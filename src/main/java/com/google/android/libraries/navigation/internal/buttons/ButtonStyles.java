/*
 * Builds view specs for the filled and hairline internal button layouts, each starting from the
 * shared base button property with the caller's properties added after it. It also holds the
 * icon-gravity check that ButtonAttrBinder delegates to for ICON_GRAVITY. The static initializer
 * runs once, when the class is first loaded, and creates a ButtonAttrBinder from a new instance of
 * this class.
 */
package com.google.android.libraries.navigation.internal.buttons;

import android.view.View;

import com.google.android.libraries.navigation.internal.buttonbase.ButtonBindings;
import com.google.android.libraries.navigation.internal.curvular.LayoutSpecs;
import com.google.android.libraries.navigation.internal.curvular.Marker;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.resources2.ButtonRes;
import com.google.android.libraries.navigation.internal.values.ValueResolver;
import com.google.android.libraries.navigation.internal.viewspec.ViewProperty;
import com.google.android.libraries.navigation.internal.viewspec.ViewSpec;
import com.google.android.libraries.navigation.internal.widget.InternalButton;

/** Defines button style definitions for use in {@link ViewSpec} implementations. */
public final class ButtonStyles implements Marker {

    // Builds the binder for ButtonAttr values on InternalButton views; the instance is not kept.
    static {
        new ButtonAttrBinder(new ButtonStyles(), ValueResolver.INSTANCE);
    }

    /** Creates a root spec for the filled internal button layout. */
    @SafeVarargs
    public static <T extends ViewModel2> ViewSpec<T> createFilledButton(
            ViewProperty<T>... otherProperties) {
        // The base button property comes first and the caller's properties are appended by
        // withProperties; the raw ViewSpec cast lets the result carry the caller's model type T.
        return (ViewSpec) LayoutSpecs.forLayout(ButtonRes.button_filled_internal,
                        new ViewProperty[]{ButtonBindings.baseProperty()})
                .withProperties(otherProperties);
    }

    /** Creates a root spec for the hairline internal button layout. */
    @SafeVarargs
    public static <T extends ViewModel2> ViewSpec<T> createHairlineButton(
            ViewProperty<T>... otherProperties) {
        // Built the same way as the filled button, differing only in the layout resource.
        return (ViewSpec) LayoutSpecs.forLayout(ButtonRes.button_hairline_internal,
                        new ViewProperty[]{ButtonBindings.baseProperty()})
                .withProperties(otherProperties);
    }

    /**
     * Returns true only for an InternalButton with a state of 1, 2 or 4, each of which applies the
     * icon gravity; any other state, such as 0 or 3, or any other view type returns false.
     * ButtonAttrBinder returns this result as its own for ICON_GRAVITY.
     */
    public static boolean applyViewState(int state, View view) {
        if (view instanceof InternalButton) {
            switch (state) {
                case 1:
                {
                    InternalButton button = (InternalButton) view;
                    InternalButton.applyIconGravity();
                    return true;
                }

                case 2:
                {
                    InternalButton button = (InternalButton) view;
                    InternalButton.applyIconGravity();
                    return true;
                }

                case 4:
                {
                    InternalButton button = (InternalButton) view;
                    InternalButton.applyIconGravity();
                    return true;
                }

            }
        }
        return false;
    }
}
