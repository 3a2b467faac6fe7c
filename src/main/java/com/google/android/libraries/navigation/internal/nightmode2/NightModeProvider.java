package com.google.android.libraries.navigation.internal.nightmode2;

import com.google.android.libraries.navigation.internal.components.Component;

/**
 * Provides access to the current NightMode state.
 */
public interface NightModeProvider extends Component {
    boolean isDark();

    NightModeState getState();
}
