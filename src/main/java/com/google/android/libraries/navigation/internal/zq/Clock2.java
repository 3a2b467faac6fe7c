package com.google.android.libraries.navigation.internal.zq;

/** Abstraction for wall clock. */
public interface Clock2 {

  /** Returns the elapsed time in milliseconds since epoch. */
  long getTimeMillis();

  /** The system real-time clock. */
  Clock2 SYSTEM = new SystemClock2();
}
