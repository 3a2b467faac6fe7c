/*
 * Declares posting runnables now or delayed, and clock-instant checks: expiry, elapsed time
 * between two instants, and nearness to a ChangeSource.
 */
package com.google.android.libraries.navigation.internal.uv;

import com.google.android.libraries.navigation.internal.wb.ChangeSource;

public interface TaskScheduler {

  void post(Runnable pendingTask);

  void postDelayed(Runnable pendingTask);

  boolean isExpired(long clockInstant);

  long elapsedBetween(long clockInstant1, long clockInstant2);

  boolean isNear(ChangeSource timeMs);
}
