/*
 * Wraps one EventHandler in a public final field; the class is not final, so subclasses may extend
 * it.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

public class EventHandlerHolder implements SubclassMarker {
    public final EventHandler handler;

    public EventHandlerHolder(EventHandler handler) {
        this.handler = handler;
    }
}
