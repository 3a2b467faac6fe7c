package app.time;

import android.os.SystemClock;

/**
 * A [Clock] that uses the system's elapsed time (not wall-clock) for timing. The elapsed time
 * includes any time when the device is asleep.
 *
 * @see SystemClock#elapsedRealtime
 */
public final class ElapsedRealtimeClock implements Clock {

  @Override
  public final long getTime() {
    // This value is monotonic and unaffected by wall clock changes, so it suits measuring
    // intervals but not timestamps.
    return SystemClock.elapsedRealtime();
  }
}
