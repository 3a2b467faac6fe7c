/*
 * Hands out view ids, either from its own wrapping atomic counter or from View.generateViewId.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;

import androidx.annotation.IdRes;

import java.util.concurrent.atomic.AtomicInteger;

public final class ViewIdGenerator {
  private static final AtomicInteger nextId = new AtomicInteger(1);

  @IdRes
  private static int nextViewId() {
    int current;
    int next;
    do {
      current = nextId.get();
      next = current + 1;
      // Ids above 0x00FFFFFF wrap back to 1.
      if (next > 16777215) {
        next = 1;
      }
    } while (!nextId.compareAndSet(current, next));
    return current;
  }

  @Deprecated
  @IdRes
  public static int generateViewId() {
    return View.generateViewId();
  }
}
