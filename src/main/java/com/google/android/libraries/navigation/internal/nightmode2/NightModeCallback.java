/*
 * Deprecated night mode state with a method that applies changes.
 */
package com.google.android.libraries.navigation.internal.nightmode2;

@Deprecated
public interface NightModeCallback extends NightModeState {
    void applyChanges();
}
