/*
 * A StateListener that ignores every callback and leaves the builder untouched, so publish adds
 * only the observer-derived events.
 */
package com.google.android.libraries.navigation.internal.interactionstate;

import com.google.android.libraries.navigation.internal.diagnostics.LoggedEventProto;

public final class NoOpStateListener implements StateListener {

    @Override // com.google.android.libraries.navigation.internal.interactionstate.StateListener
    public final void onStateChanged(LoggedEventProto.LoggedEvent.Builder eventBuilder, boolean flag) {
    }
}
