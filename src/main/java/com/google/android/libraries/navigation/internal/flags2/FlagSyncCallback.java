package com.google.android.libraries.navigation.internal.flags2;

/**
 * Listener for flag update events.
 */
public interface FlagSyncCallback
{
    /**
     * Callbacks for the start and end of a flag sync.
     */
    void onSyncStarted();

    void onSyncFinished();
}
