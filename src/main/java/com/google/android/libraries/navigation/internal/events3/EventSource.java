/*
 * Carries one ChangeSource, which the only constructor stores as given, with no null check, in a
 * public final field.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.wb.ChangeSource;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

public final class EventSource implements SubclassMarker {
    public final ChangeSource source;

    public EventSource(ChangeSource source) {
        this.source = source;
    }
}
