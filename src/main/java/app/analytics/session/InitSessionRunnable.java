/*
 * Fills the shared SessionTracker session from SessionState.load() only if it is empty, guarded by
 * the usual SafeGuard crash check and throwable handling.
 */
package app.analytics.session;

import guard.SafeGuard;

public final class InitSessionRunnable implements Runnable {
    @Override
    public void run() {
        if(SafeGuard.isObjectCrashing(this)) {
            return;
        }
        try {
            // Restores the stored session when none is active yet
            if (SessionTracker.currentSession == null) {
                SessionTracker.currentSession = SessionState.load();
            }
        } catch (Throwable th) {
            SafeGuard.handleThrowable(th, this);
        }
    }
}
