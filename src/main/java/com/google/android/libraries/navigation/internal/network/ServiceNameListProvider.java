/*
 * Stateless factory: every get() calls NetworkModule.getServiceNames() again and returns the list
 * after routing it through ProvidesUtil.checkNotNull.
 */
package com.google.android.libraries.navigation.internal.network;

public final class ServiceNameListProvider implements com.google.android.libraries.navigation.internal.factory.Factory {

    private static java.util.List<java.lang.String> getServiceNames() {
        return com.google.android.libraries.navigation.internal.factory.ProvidesUtil.checkNotNull(NetworkModule.getServiceNames());
    }

    @Override
    public final java.lang.Object get() {
        return getServiceNames();
    }
}
