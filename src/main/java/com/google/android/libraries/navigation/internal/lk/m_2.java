/*
 * Creates a new CountDownLatch on each a(int) call, so latches are never shared; a negative count
 * makes CountDownLatch throw IllegalArgumentException.
 */
package com.google.android.libraries.navigation.internal.lk;

import java.util.concurrent.CountDownLatch;

public final class m_2 implements com.google.android.libraries.navigation.internal.lh.l_2 {
  public static final m_2 a = new m_2(0);

  private m_2() {}

  // Each latch starts at the requested count.
  @Override
  public final CountDownLatch a(int i) {
    return new CountDownLatch(i);
  }

  /**
   * Ignores its argument; the shared instance a is built through it with 0.
   */
  public m_2(int i) {}
}
