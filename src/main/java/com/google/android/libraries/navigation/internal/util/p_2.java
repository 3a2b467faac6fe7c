/*
 * Holds one shared m_2 factory, whose a() returns a new n_2 on each call.
 */
package com.google.android.libraries.navigation.internal.util;

public final class p_2 {
  public static final m_2 a = new m_2();
}
