/*
 * Holds one shared CallSetModule, created once when this class initializes.
 */
package com.google.android.libraries.navigation.internal.kh;

public final class CallSetHolder {
    public static final CallSetModule INSTANCE = new CallSetModule();
}
