/*
 * Base event with two public mutable fields, a closure-info kind and a timestamp, left at defaults
 * until assigned.
 */
package com.google.android.libraries.navigation.internal.events4;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.routing2.PoiStatusMessage;

/** Base event class. */
public class EventPayload implements SubclassMarker {
    public PoiStatusMessage.ClosureInfo kind;
    public long timestamp;
}
