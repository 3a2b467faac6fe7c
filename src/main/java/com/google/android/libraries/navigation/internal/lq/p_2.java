package com.google.android.libraries.navigation.internal.lq;

/**
 * Gives each thread its own locale-aware number formatter.
 */
final class p_2 extends ThreadLocal {

  private static m_2.c_2 a() {
    return new m_2.c_2();
  }

  public p_2() {}

  /**
   * Runs once per thread on first get(), giving that thread its own formatter.
   */
  @Override
  public final Object initialValue() {
    return a();
  }
}
