/*
 * Logs a future's failure through Diagnostics with its message and throwable, ignoring
 * cancellations; onSuccess does nothing and is overridden by subclasses.
 */
package com.google.android.libraries.navigation.internal.threading;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.base.Strings;
import com.google.android.libraries.navigation.internal.util.Diagnostics;

import java.util.concurrent.CancellationException;

/** A FutureCallback that logs failures. */
class LoggingFutureCallback<T> implements FutureCallback<T> {
    @Override
    public void onSuccess(T result) {
        // Nothing to do.
    }

    @Override
    public void onFailure(Throwable t) {
        // Ignore cancellations.
        if (t instanceof CancellationException) {
            return;
        }

        final String message = t.getMessage();
        // A null or empty message is replaced with fixed text, so every log entry has a message
        // and still carries the throwable.
        Diagnostics.log(Strings.isNullOrEmpty(message) ? "No exception message" : message, t);
    }
}
