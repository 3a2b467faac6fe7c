package com.google.android.libraries.navigation.internal.threading;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/** Maps an {@link ExecutorHook} to the actual Java {@link Executor}. */
public interface ExecutorSource {
  /**
   * Returns an {@link Executor} that is associated {@link ExecutorHook}, or {@code null} if the
   * mapping doesn't exist.
   */
  @Nullable
  Executor findExecutor(ExecutorHook executor, boolean createIfNecessary);

  Executor getExecutor(ExecutorHook executor);

  @Deprecated
  void executeOn(Runnable command, ExecutorHook executor);

  /**
   * delayMillis is in milliseconds.
   */
  @Deprecated
  void executeOnAfter(Runnable command, ExecutorHook executor, long delayMillis);
}
