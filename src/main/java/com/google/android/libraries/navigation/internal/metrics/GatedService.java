/*
 * Starts the BaseService as usual unless BugFixFlags.isDetachSurfaceViewEnabled() is on. In that
 * case start is deferred until the task from MapsMetricsReporter.getRendererInfo() completes.
 * super.start() then runs only if that task succeeds.
 */
package com.google.android.libraries.navigation.internal.metrics;

import android.content.Context;

import com.google.android.libraries.navigation.internal.og.ClearcutLogger;
import com.google.android.libraries.navigation.internal.common.Logger;
import com.google.android.libraries.navigation.internal.aha.BugFixFlags;
import com.google.android.libraries.navigation.internal.monitoring.BaseService;
import com.google.android.libraries.navigation.internal.results.Result;
import com.google.android.libraries.navigation.internal.tasks.Task;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.concurrent.ExecutorService;

/**
 * Extension of the {@link BaseService} that, when the flag is set, only starts once the gating
 * task succeeds.
 */
final class GatedService extends BaseService {

  @Override
  public final void start() {
    if (BugFixFlags.isDetachSurfaceViewEnabled()) {
      Task<Result> task = MapsMetricsReporter.getRendererInfo();
      // A null task leaves the service unstarted; this call does not try again later.
      if (task != null) {
        task.addOnCompleteListener(
            (result) -> {
              // super.start() runs inside the completion listener, so it runs after this start()
              // has returned.
              if (result.isSuccess()) {
                Logger.isLoggable("MonitoringLogger", 4);
                super.start();
              } else {
                Logger.isLoggable("MonitoringLogger", 4);
              }
            });
      }
    } else {
      super.start();
    }
  }

  public GatedService(
      Context context,
      Clock2 clock,
      ExecutorService executorService,
      ClearcutLogger clearcutLogger) {
    // All four arguments go to BaseService unchanged.
    super(context, clock, executorService, clearcutLogger);
  }
}
