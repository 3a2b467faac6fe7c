package com.google.android.libraries.navigation.internal.util;

/** Creates new {@link n_2} instances. */
public final class m_2 implements com.google.android.libraries.navigation.internal.agx.d {
  @Override
  public final Object a() {
    return new n_2();
  }
}
