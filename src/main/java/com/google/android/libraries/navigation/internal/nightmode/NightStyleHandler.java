/*
 * Binding visitor that handles the NIGHT_AWARE marker when it arrives with a value. It restyles
 * the bound view for day or night through NightStyler.applyNightStyle and reports true. It reports
 * false for value-less dispatches and for any other marker.
 */
package com.google.android.libraries.navigation.internal.nightmode;

import android.view.View;

import com.google.android.libraries.navigation.internal.curvular.BindingVisitor;
import com.google.android.libraries.navigation.internal.curvular.Marker;
import com.google.android.libraries.navigation.internal.curvular.ViewBinding;

public final class NightStyleHandler
        implements BindingVisitor {
    private NightStyler nightStyler;

    public NightStyleHandler(NightStyler nightStyler) {
        this.nightStyler = nightStyler;
    }

    @Override
    public final boolean dispatch(Marker marker, ViewBinding<?> binding) {
        return false;
    }

    @Override
    public final boolean dispatchWithValue(Marker marker, Object value, ViewBinding<?> binding) {
        View view = binding.view;
        // NIGHT_AWARE is the only constant and has ordinal 0.
        if ((marker instanceof NightStyleMode) && ((NightStyleMode) marker).ordinal() == 0) {
            // Both tests are false only for null, since instanceof never matches null.
            if ((view instanceof View) && (value instanceof Object)) {
                NightStyler.applyNightStyle(view);
                return true;
            }
            return false;
        }
        return false;
    }
}
