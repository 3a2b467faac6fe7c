/*
 * Injection factory that hands out a new Listener on every get() call.
 */
package com.google.android.libraries.navigation.internal.logging2;

import com.google.android.libraries.navigation.internal.injection.Factory;

public final class ListenerFactory implements Factory {
  @Override
  public final Object get() {
    return new Listener();
  }
}
