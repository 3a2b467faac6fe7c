/*
 * Stores the dependencies, optional executor and thread checker handed over by
 * SummaryControllerFactory, alongside a cached summary slot.
 */
package com.google.android.libraries.navigation.internal.freenav;

import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.wr.ThreadChecker;

public final class SummaryController {
  private final ThreadChecker callbacks;
  /**
   * Starts as null and is not assigned by the constructor.
   */
  private SummaryCache cachedSummary = null;
  private final SummaryDependencies dependencies;
  private final Optional<Object> executor;

  public SummaryController(
      SummaryDependencies dependencies, Optional<Object> executor, ThreadChecker callbacks) {
    this.dependencies = dependencies;
    this.executor = executor;
    this.callbacks = callbacks;
  }
}
