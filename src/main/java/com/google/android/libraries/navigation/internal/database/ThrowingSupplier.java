package com.google.android.libraries.navigation.internal.database;

import java.lang.reflect.InvocationTargetException;

/**
 * Package-private supplier whose get may throw InvocationTargetException; ContentQuery.run
 * consumes it.
 */
interface ThrowingSupplier<T> {
    T get() throws InvocationTargetException;
}
