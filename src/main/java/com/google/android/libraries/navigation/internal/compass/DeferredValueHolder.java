/*
 * Holds a value that arrives later and hands it to callbacks. Callbacks added before setValue are
 * queued and handed to tx.c_2.a when it is called; callbacks added after a non-null value is set
 * are handed over at once. Both methods lock the holder, so no callback is lost between the null
 * check and the queue.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.internal.compass.ob;

import java.util.HashSet;
import java.util.Set;

public final class DeferredValueHolder {
  private final Set<ob.b_2> callbacks = new HashSet<>();

  private ob.a_2 value;

  public final synchronized void addCallback(ob.b_2 callback) {
    if (value != null) {
      com.google.android.libraries.navigation.internal.tx.c_2.a.execute(() -> callback.a(value));
      return;
    }

    callbacks.add(callback);
  }

  public final synchronized void setValue(ob.a_2 delegate) {
    value = delegate;
    for (ob.b_2 callback : callbacks) {
      com.google.android.libraries.navigation.internal.tx.c_2.a.execute(() -> callback.a(delegate));
    }
    callbacks.clear();
  }
}
