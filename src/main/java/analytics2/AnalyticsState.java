/*
 * Holds process-wide static analytics state: a lazily made anonymous id, sensor references, run
 * flags and the sink that FlushCallback uses to schedule a FlushTask. Both methods first ask
 * SafeGuard whether AnalyticsState is disabled, and they report any throwable to SafeGuard instead
 * of letting it escape.
 */
package analytics2;

import android.hardware.SensorManager;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import guard.SafeGuard;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class AnalyticsState {

  public static final Lock2 lock = new Lock2();
  public static final AtomicBoolean firstRun = new AtomicBoolean(true);
  public static final AtomicBoolean inFlight = new AtomicBoolean(false);
  public static volatile Boolean loggedOnce = Boolean.valueOf(false);
  @Nullable
  public static String anonymousId;
  @Nullable
  public static SensorManager sensorManager;
  @Nullable
  public static SensorListener sensorListener;
  public static Sink sink;

  // Creates a random UUID string on the first call and returns that same string afterwards. It
  // returns null while SafeGuard has the class disabled or after a failure.
  public static String getAnonymousId() {
    if (SafeGuard.isDisabled(AnalyticsState.class)) {
      return null;
    }
    try {
      if (anonymousId == null) {
        anonymousId = UUID.randomUUID().toString();
      }
      return anonymousId;
    } catch (Throwable th) {
      SafeGuard.handleThrowable(th, AnalyticsState.class);
      return null;
    }
  }

  static {
    // The sink is built once, when the class loads.
    sink = new Sink() {
      @Override
      public final void scheduleFlush(String str) {
        if (!SafeGuard.isDisabled(AnalyticsState.class)) {
          try {
            // only the first call schedules a task
            if (!AnalyticsState.loggedOnce.booleanValue()) {
              // The flag is set before the task is handed off, so a call that arrives while the
              // FlushTask is still queued is also ignored.
              AnalyticsState.loggedOnce = Boolean.valueOf(true);
              // The event name of the first call is the only one passed on; names from later calls
              // are dropped.
              com.facebook.c_2.a().execute(new FlushTask(str));
            }
          } catch (Throwable th) {
            SafeGuard.handleThrowable(th, AnalyticsState.class);
          }
        }
      }
    };
  }
}
