package com.google.android.libraries.navigation.internal.threading;

/** A runtime version of the {@code InterruptedException}. */
public final class InterruptedRuntimeException extends RuntimeException {
    /**
     * Keeps the InterruptedException as cause so it can be recovered when unwrapped.
     */
    public InterruptedRuntimeException(InterruptedException e) {
        super(e);
    }
}
