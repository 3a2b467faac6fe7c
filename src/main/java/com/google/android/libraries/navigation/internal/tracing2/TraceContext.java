/*
 * Context whose flags are always 0; EMPTY is the shared instance, and the constructor ignores its
 * argument.
 */
package com.google.android.libraries.navigation.internal.tracing2;

public final class TraceContext {
    public static final TraceContext EMPTY = new TraceContext(0);
    public final int flags;

    private TraceContext(int i) {
        flags = 0;
    }
}
