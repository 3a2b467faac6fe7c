/*
 * Runs on the provider's background executor and passes the terms-check result code to
 * NavigatorProvider, which builds the navigator when the code is 0 and otherwise reports the code
 * to waiting listeners.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.proto.TimerEventProto;
import com.google.android.libraries.navigation.internal.timing.Timer;

final class ErrorReportRunnable implements Runnable {

  private final NavigatorInitCallback callback;
  private final int error;

  @Override
  public final void run() {
    // The timer starts before delivery so that it also measures navigator creation, which deliver
    // does on this thread when the code is 0, and it is stopped with that same code.
    Timer timer = this.callback.environment.getTimerStats()
        .startTimer(TimerEventProto.TimerEvent.Name.NAVIGATION_SERVICE_READY);
    NavigatorProvider.deliverNavigator(
        this.callback.provider, this.callback.environment, this.error);
    timer.stop(this.error);
  }

  public ErrorReportRunnable(NavigatorInitCallback callback, int error) {
    this.callback = callback;
    this.error = error;
  }
}
