/*
 * Immutable pair of enabled and visible flags, with shared constants for both set and neither set;
 * isEnabledAndVisible is true only when both flags are true.
 */
package com.google.android.libraries.navigation.internal.switches;

import com.google.android.libraries.navigation.internal.annotations.Inheritable;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

@Inheritable
public class FlagPair implements SubclassMarker {
    public static final FlagPair BOTH = new FlagPair(true, true);
    public static final FlagPair NEITHER;
    public final boolean enabled;
    public final boolean visible;

    static {
        // An enabled-but-hidden pair is built here and not kept.
        new FlagPair(true, false);
        NEITHER = new FlagPair(false, false);
    }

    /**
     * Private, so instances are created only inside this class, such as the BOTH and NEITHER
     * constants.
     */
    private FlagPair(boolean z, boolean z2) {
        this.enabled = z;
        this.visible = z2;
    }

    public final boolean isEnabledAndVisible() {
        return this.enabled && this.visible;
    }
}
