/*
 * Fallback for RerouteFetcher's catchingAsync. When the scheduler task fails with a TaskException,
 * call casts the input to that type and returns RerouteFetcher.unavailable, which throws a
 * StatusException with UNAVAILABLE.
 */
package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.libraries.navigation.internal.abh.ListenableFuture;
import com.google.android.libraries.navigation.internal.abh.ThrowingCallable;
import com.google.android.libraries.navigation.internal.wu.TaskScheduler;

/**
 * Turns a scheduler failure into an unavailable status exception.
 */
public final class RerouteCallable implements ThrowingCallable {

  public static final RerouteCallable INSTANCE = new RerouteCallable();

  private RerouteCallable() {
  }

  @Override
  public ListenableFuture call(Object input) throws Exception {
    var unused = (TaskScheduler.TaskException) input;
    return RerouteFetcher.unavailable();
  }
}
