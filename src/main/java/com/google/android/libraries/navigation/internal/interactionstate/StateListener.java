/*
 * Callback that receives a logged-event builder and a boolean before InteractionStateManager
 * attaches state events.
 */
package com.google.android.libraries.navigation.internal.interactionstate;

import com.google.android.libraries.navigation.internal.diagnostics.LoggedEventProto;

public interface StateListener {
    void onStateChanged(LoggedEventProto.LoggedEvent.Builder eventBuilder, boolean flag);
}
