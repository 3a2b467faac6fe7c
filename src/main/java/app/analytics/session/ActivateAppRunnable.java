/*
 * Records an activity coming to the foreground against the session shared through SessionTracker.
 * With no session, it starts one and logs an activation. With a session whose last event time is
 * known, it compares the gap to the session timeout, which comes from the fetched app settings or
 * defaults to 60 seconds. A longer gap closes the old session and opens a new one, while a gap
 * over one second only counts an interruption. Afterwards the current session is stamped with this
 * timestamp and saved, and any throwable is passed to SafeGuard.
 */
package app.analytics.session;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

import java.util.HashSet;

import guard.SafeGuard;
import app.validation.Validator;
public final class ActivateAppRunnable implements Runnable {
    public final String activityName;
    public final Context context;
    public final long timestampMillis;

    public ActivateAppRunnable(long timestampMillis, String activityName, Context context) {
        this.timestampMillis = timestampMillis;
        this.activityName = activityName;
        this.context = context;
    }

    @Override
    public void run() {
        // Skips the whole run if SafeGuard has flagged this object as crashing.
        if(SafeGuard.isObjectCrashing(this)) {
            return;
        }
        try {
            if (SessionTracker.currentSession == null) {
                SessionTracker.currentSession = new SessionState(this.timestampMillis, null);
                SessionEventLogger.logActivation(this.activityName, SessionTracker.appId, this.context);
            } else if (SessionTracker.currentSession.lastEventTime != null) {
                // Example with a 60 second timeout: a 90,000 ms gap ends the session, 5,000 ms
                // adds one interruption, and 800 ms changes nothing.
                long elapsedMillis = this.timestampMillis - SessionTracker.currentSession.lastEventTime.longValue();
                HashSet<LoggingBehavior> loggingBehaviors = FacebookSdk.a;
                Validator.sdkInitialized();
                FetchedAppSettings appSettings = FetchedAppSettingsManager.b(FacebookSdk.c);
                // Used when no app settings have been fetched yet.
                int timeoutSeconds = 60;
                if (appSettings != null) {
                    timeoutSeconds = appSettings.b;
                }
                // A pause longer than the session timeout ends the old session and starts a new one
                if (elapsedMillis > timeoutSeconds * 1000) {
                    // The deactivation is logged before the session is replaced, so it reports the
                    // old session's data.
                    SessionEventLogger.logDeactivation(this.activityName, SessionTracker.currentSession, SessionTracker.appId);
                    SessionEventLogger.logActivation(this.activityName, SessionTracker.appId, this.context);
                    SessionTracker.currentSession = new SessionState(this.timestampMillis, null);
                } else if (elapsedMillis > 1000) {
                    SessionTracker.currentSession.interruptionCount++;
                }
            }
            // Runs after any replacement, so the stamp lands on the session that is current now; a
            // session without a last event time also gets its first stamp here.
            SessionTracker.currentSession.lastEventTime = Long.valueOf(this.timestampMillis);
            SessionTracker.currentSession.save();
        } catch (Throwable th) {
            SafeGuard.handleThrowable(th, this);
        }
    }
}
