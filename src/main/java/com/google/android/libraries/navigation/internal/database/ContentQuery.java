/*
 * Runs ContentResolver queries and turns their failures into checked exceptions. query wraps the
 * resolver call in a ThrowingSupplier and passes it to run. run maps security and invocation
 * errors to AccessException and SQLite errors to DatabaseException, and lets other exceptions
 * propagate unchanged.
 */
package com.google.android.libraries.navigation.internal.database;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import java.lang.reflect.InvocationTargetException;

public final class ContentQuery {
    private final ContentResolver resolver;

    public ContentQuery(Context context) {
        // The resolver is fetched once, at construction, and reused for every query.
        this.resolver = context.getContentResolver();
    }

    private static Cursor run(ThrowingSupplier<Cursor> query) throws AccessException, DatabaseException {
        try {
            return query.get();
        } catch (InvocationTargetException | SecurityException e) {
            throw new AccessException(e);
        } catch (SQLiteException e2) {
            throw new DatabaseException(e2);
        }
    }

    public final Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) throws AccessException, DatabaseException {
        return run(new ThrowingSupplier<Cursor>() {
            @Override
            public final Cursor get() {
                // The Cursor, which ContentResolver may return as null, is passed back as is; the
                // caller must check it and close it.
                return ContentQuery.this.resolver.query(uri, projection, selection, selectionArgs, sortOrder);
            }
        });
    }
}
