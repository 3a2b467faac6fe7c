/*
 * Wraps one EventSourceBase in a public final field, storing the constructor argument as given
 * without checks.
 */
package com.google.android.libraries.navigation.internal.wrappers;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.sources.EventSourceBase;

public final class SourceWrapper implements SubclassMarker {
    public final EventSourceBase source;

    public SourceWrapper(EventSourceBase source) {
        this.source = source;
    }
}
