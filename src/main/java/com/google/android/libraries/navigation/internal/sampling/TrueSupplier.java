/*
 * Factory whose get() always returns Boolean.TRUE.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.factory.Factory;

public final class TrueSupplier implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

}
