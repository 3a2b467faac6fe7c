/*
 * Runnable that calls flush() on its Flusher. It skips the call when SafeGuard has this task or
 * the Flusher class disabled, and it hands every throwable to SafeGuard so none escapes run().
 */
package analytics2;

import guard.SafeGuard;

public final class GuardedTask implements Runnable {

    public final Flusher flusher;

    public GuardedTask(final Flusher flusher) {
        this.flusher = flusher;
    }

    @Override
    public final void run() {
        if (SafeGuard.isDisabled(this)) {
            return;
        }
        try {
            final Flusher flusher = this.flusher;
            if (!SafeGuard.isDisabled(Flusher.class)) {
                try {
                    flusher.flush();
                } catch (Throwable th) {
                    // Errors from flush are reported against Flusher, not against this task.
                    SafeGuard.handleThrowable(th, Flusher.class);
                }
            }
        } catch (Throwable th) {
            SafeGuard.handleThrowable(th, this);
        }
    }
}
