package com.google.android.libraries.navigation.internal.network3;

/**
 * Callback interface notified of request queue events.
 */
public interface FinishedListener {
    /**
     * Takes no arguments, so a listener cannot tell which request or event fired.
     */
    void onFinished();
}
