/*
 * Records an activity leaving the foreground. It creates a session if none exists and stamps it
 * with this timestamp. When SessionTracker counts no foreground activity, it schedules a delayed
 * task on the shared executor and stores it in SessionTracker.currentFuture, guarded by
 * futureLock. That task ends the session only if still no activity is in the foreground when the
 * timeout passes. Either way, it then logs the seconds spent on the activity since its recorded
 * appear time and saves the session.
 */
package app.analytics.session;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

import java.util.HashSet;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import guard.SafeGuard;
import app.validation.Validator;
public final class DeactivateAppRunnable implements Runnable {
    public final String activityName;
    public final long timestampMillis;

    public DeactivateAppRunnable(long timestampMillis, String activityName) {
        this.timestampMillis = timestampMillis;
        this.activityName = activityName;
    }

    @Override
    public void run() {
        if(SafeGuard.isObjectCrashing(this)) {
            return;
        }
        try {
            if (SessionTracker.currentSession == null) {
                SessionTracker.currentSession = new SessionState(this.timestampMillis, null);
            }
            SessionTracker.currentSession.lastEventTime = Long.valueOf(this.timestampMillis);
            // A count of zero or less means no activity is in the foreground, so the session may
            // end once the timeout passes.
            if (SessionTracker.foregroundActivityCount.get() <= 0) {
                // Ends the session once no activity has come back to the foreground within the timeout
                Runnable endSession = new Runnable() {
                    @Override
                    public void run() {
                        if(SafeGuard.isObjectCrashing(this)) {
                            return;
                        }
                        try {
                            if (SessionTracker.currentSession == null) {
                                // Covers a session cleared between scheduling and running, so the
                                // deactivation call below gets a non-null session.
                                SessionTracker.currentSession = new SessionState(DeactivateAppRunnable.this.timestampMillis, null);
                            }
                            // Checked again because an activity may have come back to the
                            // foreground during the delay; then the session is kept.
                            if (SessionTracker.foregroundActivityCount.get() <= 0) {
                                SessionEventLogger.logDeactivation(DeactivateAppRunnable.this.activityName, SessionTracker.currentSession, SessionTracker.appId);
                                // Stored state is cleared and the in-memory session dropped, so
                                // the next activation starts a fresh session.
                                SessionState.clear();
                                SessionTracker.currentSession = null;
                            }
                            // The future is cleared whether or not the session ended, under the
                            // same lock used when it was stored.
                            synchronized (SessionTracker.futureLock) {
                                SessionTracker.currentFuture = null;
                            }
                        } catch (Throwable th) {
                            SafeGuard.handleThrowable(th, this);
                        }
                    }
                };
                // Holding the lock while scheduling keeps this assignment from interleaving with
                // the task's own clearing of currentFuture.
                synchronized (SessionTracker.futureLock) {
                    ScheduledExecutorService scheduledExecutorService = SessionTracker.executor;
                    HashSet<LoggingBehavior> loggingBehaviors = FacebookSdk.a;
                    Validator.sdkInitialized();
                    FetchedAppSettings appSettings = FetchedAppSettingsManager.b(FacebookSdk.c);
                    int timeoutSeconds = 60;
                    if (appSettings != null) {
                        timeoutSeconds = appSettings.b;
                    }
                    // With the default of 60, the task runs one minute after this deactivation.
                    SessionTracker.currentFuture = scheduledExecutorService.schedule(endSession, (long) timeoutSeconds, TimeUnit.SECONDS);
                }
            }
            long appearTime = SessionTracker.currentActivityAppearTime;
            long timeSpentSeconds = 0;
            // An appear time of zero or less is treated as unknown and logs zero seconds.
            if (appearTime > 0) {
                // Integer division truncates, e.g. timestamp 125,400 minus appear time 120,000
                // gives 5 seconds, not 5.4.
                timeSpentSeconds = (this.timestampMillis - appearTime) / 1000;
            }
            TimeSpentLogger.logTimeSpent(this.activityName, timeSpentSeconds);
            SessionTracker.currentSession.save();
        } catch (Throwable th) {
            SafeGuard.handleThrowable(th, this);
        }
    }
}
