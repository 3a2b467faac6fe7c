/*
 * Error handler that ignores every scheduling exception; INSTANCE is the shared copy
 * LogEventPublisher passes with each submission.
 */
package com.google.android.libraries.navigation.internal.dispatch;

public final class NoopErrorHandler implements o9.g_2 {
    public static final NoopErrorHandler INSTANCE = new NoopErrorHandler(0);

    private NoopErrorHandler() {
    }

    @Override // o9.g_2
    public void onSchedule(Exception exc) {
    }

    /**
     * The int argument is ignored.
     */
    public NoopErrorHandler(int i) {
    }
}
