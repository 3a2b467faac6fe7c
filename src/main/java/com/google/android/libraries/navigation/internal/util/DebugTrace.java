/*
 * Static logging hooks for verbose and error text; as written, both methods accept a message and
 * return without using it.
 */
package com.google.android.libraries.navigation.internal.util;

import java.util.ArrayList;
import java.util.List;

public final class DebugTrace {
    private static final List<DebugTrace> instances = new ArrayList();

    public static void logVerbose(String message) {
    }

    public static void logError(String message) {
    }
}
