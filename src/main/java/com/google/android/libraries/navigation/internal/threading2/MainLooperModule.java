/*
 * Holds one shared MainLooperProvider instance in a public static constant.
 */
package com.google.android.libraries.navigation.internal.threading2;

public final class MainLooperModule {
    public static final MainLooperProvider provider = new MainLooperProvider();
}
