package com.google.android.libraries.navigation.internal.callbacks2;

/**
 * Callback that takes no arguments and returns nothing.
 */
public interface VoidCallback {

    /**
     * Signals completion only; it carries no value and no status.
     */
    void onComplete();

}
