/*
 * Declares callbacks for viewport-building changes and for start, resume and stop events.
 */
package com.google.android.libraries.navigation.internal.indoorstate;

import com.google.android.libraries.navigation.internal.sd.Building;

public interface MapStateListener {
    void onViewportChanged(Building building);

    void onResume();

    void onStop();

    void onStart();
}
