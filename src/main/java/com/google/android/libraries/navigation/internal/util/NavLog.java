/*
 * Writes messages to the Android log at the caller's priority under one fixed tag.
 */
package com.google.android.libraries.navigation.internal.util;

import android.util.Log;

public final class NavLog {
    private static final String LOG_TAG = "Google Navigation SDK";

    public static void println(int level, String message) {
        Log.println(level, LOG_TAG, message);
    }
}
