package com.google.android.libraries.navigation.internal.sg;

public final class at {
    /**
     * Attaches {@code ioException} to {@code original} as a suppressed exception through reflection,
     * and does nothing where that fails.
     */
    public static void a(
            final Throwable original, final Throwable ioException) {
        try {
            // Failures are swallowed, so the caller's original exception is still thrown
            // unchanged.
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class)
                    .invoke(original, ioException);
        } catch (final Exception ignored) {}
    }
}
