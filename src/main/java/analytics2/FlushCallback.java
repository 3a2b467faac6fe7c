/*
 * Lock2 listener that, when called, schedules a flush of its event name through
 * AnalyticsState.sink. It does so only when its session has g set and o_2.f.a() returns true after
 * o_2.e() runs.
 */
package analytics2;

import com.facebook.LoggingBehavior;
import com.facebook.o_2;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import guard.SafeGuard;

public final class FlushCallback implements Lock2.Listener {

    public final String eventName;
    public final com.facebook.internal.c_2 session;

    public FlushCallback(com.facebook.internal.c_2 session, String eventName) {
        this.session = session;
        this.eventName = eventName;
    }

    @Override
    public final void flushIfEnabled() {
        com.facebook.internal.c_2 currentSession = this.session;
        // A null session counts as not enabled, so nothing is flushed.
        boolean z = currentSession != null && currentSession.g;
        boolean z2 = false;
        HashSet<LoggingBehavior> hashSet = com.facebook.c_2.a;
        AtomicBoolean atomicBoolean = o_2.a;
        if (!SafeGuard.isDisabled(o_2.class)) {
            try {
                o_2.e();
                // If SafeGuard has o_2 disabled or either call throws, z2 stays false and the
                // method returns without flushing.
                z2 = o_2.f.a();
            } catch (Throwable th) {
                SafeGuard.handleThrowable(th, o_2.class);
            }
        }
        if (!z || !z2) {
            return;
        }
        // The sink stays null when AnalyticsState is disabled or reading it fails, and that also
        // skips the flush.
        Sink sink = null;
        if (!SafeGuard.isDisabled(AnalyticsState.class)) {
            try {
                sink = AnalyticsState.sink;
            } catch (Throwable th2) {
                SafeGuard.handleThrowable(th2, AnalyticsState.class);
            }
        }
        if (sink != null) {
            sink.scheduleFlush(this.eventName);
        }
    }
}
