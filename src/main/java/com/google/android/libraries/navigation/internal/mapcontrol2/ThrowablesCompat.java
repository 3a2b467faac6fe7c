package com.google.android.libraries.navigation.internal.mapcontrol2;

/**
 * Reflective access to {@link Throwable#addSuppressed}.
 */
public final class ThrowablesCompat {
    /**
     * Appends {@code suppressed} to the list of suppressed exceptions for {@code throwable}.
     *
     * @param throwable the primary exception
     * @param suppressed the suppressed exception
     */
    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        try {
            // Any failure is swallowed and nothing is recorded. This covers a runtime without the
            // method, a null argument, or self-suppression.
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable, suppressed);
        } catch (Exception e) {
            // Failures are ignored.
        }
    }
}
