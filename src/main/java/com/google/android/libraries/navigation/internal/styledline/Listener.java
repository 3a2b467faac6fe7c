/*
 * Declares a callback that receives a styling event together with an int argument.
 */
package com.google.android.libraries.navigation.internal.styledline;

import com.google.android.libraries.navigation.internal.events.StylingEvents;

public interface Listener {
    void onEvent(StylingEvents.Event event, int arg);
}
