/*
 * Checked wrapper for SQLite errors raised while a content query runs.
 */
package com.google.android.libraries.navigation.internal.database;

public final class DatabaseException extends QueryException {
    public DatabaseException(Throwable cause) {
        super(cause);
    }
}
