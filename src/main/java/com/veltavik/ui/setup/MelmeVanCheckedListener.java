/*
 * Checkbox listener that writes each checked-state change straight into the save-as-default
 * setting of the fragment's view model. The view model is looked up again on every change.
 */
package com.veltavik.ui.setup;

import android.widget.CompoundButton;

public final class MelmeVanCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MelmeVanFragment fragment;

    public MelmeVanCheckedListener(MelmeVanFragment melmeVanFragment) {
        this.fragment = melmeVanFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.fragment.getViewModel().setSaveAsDefault(isChecked);
    }
}
