/*
 * Holds one shared RequestSetModule, created once when this class initializes.
 */
package com.google.android.libraries.navigation.internal.kh;

public final class RequestSetHolder {
    public static final RequestSetModule INSTANCE = new RequestSetModule();
}
