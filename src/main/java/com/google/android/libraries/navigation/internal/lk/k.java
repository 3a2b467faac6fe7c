/*
 * Holds a single l_2 instance, built at class initialization, as a public constant.
 */
package com.google.android.libraries.navigation.internal.lk;

public final class k {
  public static final l_2 a = new l_2();
}
