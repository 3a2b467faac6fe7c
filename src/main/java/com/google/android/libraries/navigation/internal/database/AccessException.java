/*
 * Checked wrapper for query failures caused by denied access or invocation errors.
 */
package com.google.android.libraries.navigation.internal.database;

public final class AccessException extends QueryException {
    public AccessException(Throwable cause) {
        super(cause);
    }
}
