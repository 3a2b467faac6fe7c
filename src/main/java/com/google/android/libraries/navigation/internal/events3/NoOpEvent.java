package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.annotations.Inheritable;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

/**
 * Marker event with no state and a private constructor.
 */
@Inheritable
public final class NoOpEvent implements SubclassMarker {
    // An instance is created when the class loads and is not kept.
    static {
        new NoOpEvent();
    }

    private NoOpEvent() {
    }
}
