/*
 * Holds one shared ServiceFactoryModule, created once when this class initializes.
 */
package com.google.android.libraries.navigation.internal.kh;

public final class ServiceUrlProviderHolder {
    public static final ServiceFactoryModule INSTANCE = new ServiceFactoryModule();
}
