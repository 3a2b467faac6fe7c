/*
 * A panel controller extended with visibility-change, start, stop, and release callbacks.
 */
package com.google.android.libraries.navigation.internal.mapviews;

import com.google.android.libraries.navigation.internal.ui.PanelController;

public interface MapViewListener extends PanelController {
    void onVisibilityChanged(boolean isVisible);

    void onStart();

    void onStop();

    void onRelease();
}
