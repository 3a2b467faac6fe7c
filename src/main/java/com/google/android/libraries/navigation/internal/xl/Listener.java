/*
 * Callback that receives each LogEvent a Client dispatches.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.eventlogging.LogEvent;

interface Listener {
    void onEvent(LogEvent event);
}
