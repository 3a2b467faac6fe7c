package com.google.android.libraries.navigation.internal.threading;

/** A runtime exception that informs that a GmmFuture unexpectedly failed */
final class UnexpectedFailureException extends RuntimeException {
    /**
     * Wraps the original failure as the cause so its stack trace is kept.
     */
    public UnexpectedFailureException(Throwable t) {
        super("GmmFutures unexpectedly failed", t);
    }
}
