package com.google.android.libraries.navigation.internal.rpc;

/** Handle on a task that may complete eventually. */
public interface StatusCheck {
    /** Returns true if the task has completed. */
    boolean isReady();
}
