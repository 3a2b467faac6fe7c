/*
 * Holds a single h_2 instance, built at class initialization, as a public constant.
 */
package com.google.android.libraries.navigation.internal.lk;

public final class g_2 {
  public static final h_2 a = new h_2();
}
