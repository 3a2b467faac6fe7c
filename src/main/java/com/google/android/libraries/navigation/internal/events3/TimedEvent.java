/*
 * Pairs an enabled flag with a timestamp in milliseconds, both fixed at construction in public
 * final fields.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

public final class TimedEvent implements SubclassMarker {
    public final boolean enabled;
    public final long timestampMillis;

    public TimedEvent(boolean enabled, long timestampMillis) {
        this.enabled = enabled;
        this.timestampMillis = timestampMillis;
    }
}
