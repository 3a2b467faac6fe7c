/*
 * An event carrying one boolean that is fixed at construction and exposed as a public final field.
 */
package com.google.android.libraries.navigation.internal.events4;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

/** An event carrying a boolean flag. */
public class FlagEvent implements SubclassMarker {
    public final boolean enabled;

    public FlagEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
