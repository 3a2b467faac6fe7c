package com.google.android.libraries.navigation.internal.threading;

/**
 * An UncaughtExceptionHandler that delegates the handling of an Exception to the thread's original
 * uncaughtExceptionHandler.
 *
 * <p>If no handler delegate is given, the delegate is the default UncaughtExceptionHandler.
 */
final class ChainingUncaughtHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler delegate;

    private ChainingUncaughtHandler(Thread.UncaughtExceptionHandler delegate) {
        // Without a delegate, chain with the default uncaughtExceptionHandler.
        if (delegate == null) {
            // A null delegate falls back to the default handler read now, at construction, not
            // when an exception occurs.
            this.delegate = Thread.getDefaultUncaughtExceptionHandler();
        } else {
            this.delegate = delegate;
        }
    }

    /**
     * Installs a ChainingUncaughtHandler to the given Thread, with the previous
     * UncaughtExceptionHandler as the delegate.
     */
    public static void install(Thread thread) {
        // Captures the thread's current handler before replacing it, keeping it in the chain.
        thread.setUncaughtExceptionHandler(
                new ChainingUncaughtHandler(thread.getUncaughtExceptionHandler()));
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        delegate.uncaughtException(thread, throwable);
    }
}
