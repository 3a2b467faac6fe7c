/*
 * Holds one shared StorageFactoryProvider for callers to reuse.
 */
package com.google.android.libraries.navigation.internal.util;

public final class Factories {
    public static final StorageFactoryProvider STORAGE_FACTORY = new StorageFactoryProvider();
}
