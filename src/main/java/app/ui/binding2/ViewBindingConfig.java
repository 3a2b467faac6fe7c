/*
 * Holds three styleable attribute-id arrays and a shared INSTANCE that also serves as a metrics
 * Provider whose get returns z_2.v0.r().r(), plus validateBinding, whose only step is a
 * null-parameter check on the binding.
 */
package app.ui.binding2;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.internal.measurement.z_2;

import metrics.Provider;
import metrics.Registry2;
import metrics.Tag;

import runtime.NullChecks;

public class ViewBindingConfig implements Provider {
    /**
     * Order matters: a styled-attributes lookup indexes its results by position in this array, so
     * index 0 is maxTextSize, 1 is minTextSize and 2 is preferredLines.
     */
    public static final int[] autoSizeTextAttrs = {com.eltavo.route_optimiser.R.attr.maxTextSize, com.eltavo.route_optimiser.R.attr.minTextSize, com.eltavo.route_optimiser.R.attr.preferredLines};
    /**
     * Created during class initialisation, after autoSizeTextAttrs and before the other two
     * arrays; the constructor reads none of them.
     */
    public static final ViewBindingConfig INSTANCE = new ViewBindingConfig();
    /**
     * Sixteen bsp_ attributes; inserting or reordering one shifts the index that every reader of
     * this array uses.
     */
    public static final int[] keyboardAttrs = {com.eltavo.route_optimiser.R.attr.bsp_altKeysTextColor, com.eltavo.route_optimiser.R.attr.bsp_animateFabBackgroundColor, com.eltavo.route_optimiser.R.attr.bsp_animateFabIn, com.eltavo.route_optimiser.R.attr.bsp_backspaceLocation, com.eltavo.route_optimiser.R.attr.bsp_backspaceTint, com.eltavo.route_optimiser.R.attr.bsp_divider, com.eltavo.route_optimiser.R.attr.bsp_fabBackgroundColor, com.eltavo.route_optimiser.R.attr.bsp_fabIconTint, com.eltavo.route_optimiser.R.attr.bsp_fabRippleColor, com.eltavo.route_optimiser.R.attr.bsp_headerBackground, com.eltavo.route_optimiser.R.attr.bsp_inputAmPmTextColor, com.eltavo.route_optimiser.R.attr.bsp_inputTimeTextColor, com.eltavo.route_optimiser.R.attr.bsp_numberKeysTextColor, com.eltavo.route_optimiser.R.attr.bsp_numberPadBackground, com.eltavo.route_optimiser.R.attr.bsp_numberPadTimePickerLayout, com.eltavo.route_optimiser.R.attr.bsp_showFab};
    /**
     * Index 0 is primaryText and 1 is secondaryText.
     */
    public static final int[] textColorAttrs = {com.eltavo.route_optimiser.R.attr.primaryText, com.eltavo.route_optimiser.R.attr.secondaryText};

    public ViewBindingConfig() {
    }

    @Override // metrics.Provider
    public Object get() {
        Tag tag = Registry2.defaultTag;
        return z_2.v0.r().r();
    }

    public void validateBinding(ViewDataBinding viewDataBinding, boolean z) {
        NullChecks.checkNotNullParameter(viewDataBinding, "binding");
    }
}
