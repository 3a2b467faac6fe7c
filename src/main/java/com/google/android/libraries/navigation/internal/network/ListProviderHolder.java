/*
 * Keeps one ServiceNameListProvider in a public static field, created once when this class
 * initializes.
 */
package com.google.android.libraries.navigation.internal.network;

public final class ListProviderHolder {

    public static final com.google.android.libraries.navigation.internal.network.ServiceNameListProvider listProvider = new com.google.android.libraries.navigation.internal.network.ServiceNameListProvider();
}
