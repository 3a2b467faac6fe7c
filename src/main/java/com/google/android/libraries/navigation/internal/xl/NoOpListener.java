/*
 * Listener that drops every event; Client uses it for its placeholder instance, and ClientHelper
 * has it as the other branch of createListener.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.eventlogging.LogEvent;

final class NoOpListener implements Listener {
    public NoOpListener() {}

    @Override
    public final void onEvent(LogEvent event) {
    }
}
