/*
 * Contract shared by the dispatch listeners: a flag notification, plus a MeasureUnit2 event
 * offered through a synchronous and an asynchronous entry point, which implementations may treat
 * alike.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.clientinfo.MeasureUnit2;

public interface EventListener {
    void onConfigured(FlagDefinitions.Flag flag);

    void onEvent(MeasureUnit2 measureUnit2);

    void onEventAsync(MeasureUnit2 measureUnit2);
}
