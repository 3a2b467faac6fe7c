/*
 * Deprecated application component whose only declared member returns the deprecated night mode
 * callback for its host.
 */
package com.google.android.libraries.navigation.internal.nightmode2;

import com.google.android.libraries.navigation.internal.components.ApplicationComponent;

@Deprecated
public interface NightModeHost extends ApplicationComponent {
    /** Retrieves the callback for the host. */
    @Deprecated
    NightModeCallback getNightModeCallback();
}
