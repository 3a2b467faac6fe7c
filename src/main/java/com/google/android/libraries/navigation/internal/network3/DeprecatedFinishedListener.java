package com.google.android.libraries.navigation.internal.network3;

/**
 * Listener notified when a request finishes.
 */
@Deprecated
public interface DeprecatedFinishedListener<T> {
    /**
     * The type parameter T does not appear in this callback's signature.
     */
    void onFinished();
}
