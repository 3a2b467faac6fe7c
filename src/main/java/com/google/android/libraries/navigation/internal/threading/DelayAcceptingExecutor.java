package com.google.android.libraries.navigation.internal.threading;

import java.util.concurrent.Executor;

/** An Executor which can execute {@link Runnable}s with arbitrary time delays. */
public interface DelayAcceptingExecutor extends Executor {

  /**
   * Executes given command with given delay.
   *
   * @param command the runnable to execute
   * @param delayMillis the time to wait before running the command
   */
  boolean executeWithTimeout(Runnable command, long delayMillis);
}
