/*
 * Clock2 backed by System.currentTimeMillis, the wall clock in epoch milliseconds.
 */
package com.google.android.libraries.navigation.internal.zq;

final class SystemClock2 implements Clock2 {
  public SystemClock2() {}

  @Override
  public long getTimeMillis() {
    return System.currentTimeMillis();
  }
}
