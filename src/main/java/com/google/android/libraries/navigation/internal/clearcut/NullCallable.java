/*
 * Callable whose call returns null every time; because it holds no state, the single shared
 * INSTANCE can serve every caller.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import java.util.concurrent.Callable;

/**
 * Callable that always returns null.
 */
public final class NullCallable implements Callable {

  public static final NullCallable INSTANCE = new NullCallable(0);

  private NullCallable() {}

  @Override
  public final Object call() {
    return null;
  }

  public NullCallable(int i) {}
}
