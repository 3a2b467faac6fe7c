package com.google.android.libraries.navigation.internal.lk;

/**
 * Always supplies the single m_2 instance, whose latches start at the requested count.
 */
public final class r_2 implements com.google.android.libraries.navigation.internal.agx.d {
  private static com.google.android.libraries.navigation.internal.lh.l_2 b() {
    return com.google.android.libraries.navigation.internal.agx.i_2.b(m_2.a);
  }

  @Override
  public final Object a() {
    return b();
  }
}
