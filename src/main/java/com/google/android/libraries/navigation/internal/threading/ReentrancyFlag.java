/*
 * A per-thread Boolean that starts as FALSE on each thread; ThrottledScheduledExecutor uses it to
 * spot a nested drainQueue call on the same thread.
 */
package com.google.android.libraries.navigation.internal.threading;

final class ReentrancyFlag extends ThreadLocal<Boolean> {

  public ReentrancyFlag() {}

  @Override
  public final Boolean initialValue() {
    return Boolean.FALSE;
  }
}
