/*
 * Counts recordCall() invocations in windows of about one second under a shared lock, and
 * isAllowed() reports whether the supplied limit has been reached in the current window.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.time.DefaultClock;

/**
 * A rate limiter that counts calls within one-second windows against a limit.
 */
public final class RateLimiter {
  private final Object lock = new Object();
  private final Provider<Integer> countSupplier;
  private final Clock2 clock;

  private int count;
  private long windowStart;

  private RateLimiter(Provider<Integer> countSupplier, Clock2 clock) {
    this.count = 0;
    this.windowStart = 0L;
    this.countSupplier = countSupplier;
    this.clock = clock;
  }

  private static final Clock2 defaultClock = new DefaultClock();

  public static RateLimiter fromSupplier(Provider<Integer> countSupplier) {
    return new RateLimiter(countSupplier, defaultClock);
  }

  public final boolean isAllowed() {
    // The limit is re-read on each call, so a changing supplier takes effect at once; 0 always
    // returns true and Integer.MAX_VALUE always false.
    int num = this.countSupplier.get().intValue();
    if (num != 0) {
      if (num == Integer.MAX_VALUE) return false;
      synchronized (this.lock) {
        if (((this.count) >= num)) {
          long l = this.windowStart;
          long clockTime = this.clock.currentTimeMillis();
          // True only while the count has reached the limit and at most 1000 ms have passed since
          // the window opened.
          return (clockTime - l) <= 1000L;
        }
        return false;
      }
    }
    return true;
  }

  public static RateLimiter withLimit(int limit) {
    return RateLimiter.fromSupplier(() -> Integer.valueOf(limit));
  }

  public final void recordCall() {
    long timestamp = clock.currentTimeMillis();
    synchronized (lock) {
      count++;
      // A call more than 1000 ms after the window start opens a new window at count 0; with limit
      // 3, calls at 1500, 1600, 1700 and 1800 reach 3, and isAllowed is true until 2500.
      if (timestamp - windowStart > 1000L) {
        count = 0;
        windowStart = timestamp;
      }
    }
  }

  public static RateLimiter unlimited() {
    return RateLimiter.withLimit(Integer.MAX_VALUE);
  }
}
