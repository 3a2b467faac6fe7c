/*
 * Wraps a TimerHandle that may be null. close calls stop, so a try-with-resources block stops the
 * timer on exit; without a handle, every call does nothing.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import com.google.android.libraries.navigation.internal.metrics.TimerHandle;

import java.io.Closeable;

/** See {@link TimerHandle}. */
public final class ScopedTimer implements Closeable {
  public ScopedTimer() {
    this(null);
  }

  public ScopedTimer(TimerHandle timer) {
    this.delegate = timer;
  }

  private final TimerHandle delegate;

  public void stop() {
    TimerHandle d = delegate;
    if (d != null) {
      d.stop();
    }
  }

  public void cancel() {
    TimerHandle d = delegate;
    if (d != null) {
      d.cancel();
    }
  }

  @Override
  public void close() {
    stop();
  }
}
