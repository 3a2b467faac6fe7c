/*
 * Wraps a runnable so running it opens a trace section named after the wrapped class, runs the
 * task and closes the section, keeping the task's own exception if closing also fails.
 */
package com.google.android.libraries.navigation.internal.lh;

public final class d implements Runnable {
    public volatile Runnable a;

    private d(final Runnable runnable) {
        this.a = com.google.android.libraries.navigation.internal.aae.az.a(runnable);
    }

    // Runs the wrapped runnable inside a trace section named after its class
    @Override
    public void run() {
        // The volatile field is read once, so clearing it to null makes the run a no-op without a
        // null dereference midway.
        final Runnable r = this.a;
        if (r == null) {
            return;
        }
        final com.google.android.libraries.navigation.internal.ld.e section = com.google.android.libraries.navigation.internal.ld.d.a("CR.run: ", r.getClass());
        try {
            r.run();
        }
        catch (final Throwable t) {
            if (section != null) {
                try {
                    section.close();
                }
                catch (final Throwable closeError) {
                    c_2.a(t, closeError);
                }
            }
            // The task's throwable is rethrown, with any close error attached as suppressed rather
            // than replacing it.
            throw t;
        }
        if (section != null) {
            section.close();
        }
    }

    public static d a(final Runnable runnable) {
        return new d(runnable);
    }
}
