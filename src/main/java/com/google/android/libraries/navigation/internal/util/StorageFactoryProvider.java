/*
 * Implements agx.d by returning a new ExternalStorage from each call to a().
 */
package com.google.android.libraries.navigation.internal.util;

public final class StorageFactoryProvider implements com.google.android.libraries.navigation.internal.agx.d {
    @Override
    public final Object a() {
        return new ExternalStorage();
    }
}
