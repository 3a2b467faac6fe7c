package com.google.android.libraries.navigation.internal.database;

/**
 * Common checked base, so callers can catch both kinds of query failure together.
 */
public class QueryException extends Exception {
    public QueryException(Throwable cause) {
        super(cause);
    }
}
