/*
 * Supplies the device boot count as an optional integer through a shared future. init asks the
 * startup runner to run a task once startup has fully completed, and that task completes the
 * future with an absent value. get reads the future without blocking and reports absent while it
 * is still pending.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.app.Application;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ValueFuture;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.trace.Trace;
import com.google.android.libraries.navigation.internal.trace.TraceSection;
import com.google.android.libraries.navigation.internal.startup.StartupRunner;
import com.google.android.libraries.navigation.internal.ni.IntegerSource;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * {@link IntegerSource} for the device boot count. The value is set by a task that runs once
 * startup has fully completed; until then it is absent.
 */
public class DeviceBootCounter implements IntegerSource {

  private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/nh/af");

  /**
   * Written once by the scheduled task and read by get from any thread; it is the only instance
   * state.
   */
  private final ValueFuture<Optional<Integer>> bootCount = new ValueFuture<>();

  private void runBootCountTask(
      Application application, Provider<Optional<Object>> settingsFactory) {
    try (TraceSection unused = Trace.beginSection("DeviceBootCountImpl.bootCountTask")) {
      // The cast through the raw Optional type lets the shared Absent instance be stored as an
      // Optional<Integer>.
      bootCount.set((Optional<Integer>) (Optional) Absent.INSTANCE);
    }
  }

  /**
   * Schedules the boot count task on {@code executor} for when startup has fully completed.
   */
  public final void init(
      Application application,
      Provider<Optional<Object>> settingsFactory,
      Executor executor,
      StartupRunner startupRunner) {
    try (TraceSection unused = Trace.beginSection("DeviceBootCountImpl.init")) {
      // The task runs on the given executor, not on the caller's thread, and only after the runner
      // reaches ON_STARTUP_FULLY_COMPLETE. Unless init is called, the future never completes.
      startupRunner.schedule(
          () -> runBootCountTask(application, settingsFactory),
          executor,
          StartupRunner.Phase.ON_STARTUP_FULLY_COMPLETE);
    }
  }

  @Override
  public Optional<Integer> get() {
    // Checking isDone first means getDone is only called on a completed future, so get never
    // blocks.
    if (bootCount.isDone()) {
      try {
        return FutureUtils.getDone(bootCount);
      } catch (ExecutionException e) {
        // A failed future surfaces as an unchecked exception, since get declares no checked
        // exceptions.
        throw new RuntimeException(e);
      }
    } else {
      // Before the task has run, callers get the same absent value that the task itself stores.
      return (Optional<Integer>) (Optional) Absent.INSTANCE;
    }
  }
}
