/*
 * Holds a public SettableValue for results and a private AtomicLong counter that starts at 1.
 */
package com.google.android.libraries.navigation.internal.hu;

import com.google.android.libraries.navigation.internal.wt.SettableValue;

import java.util.concurrent.atomic.AtomicLong;

public final class ResultHolder {
  private final AtomicLong id = new AtomicLong(1);

  public final SettableValue<Object> results = new SettableValue<>();
}
