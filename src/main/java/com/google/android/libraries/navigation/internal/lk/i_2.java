/*
 * Holds a single j_2 instance, built at class initialization, as a public constant.
 */
package com.google.android.libraries.navigation.internal.lk;

public final class i_2 {
  public static final j_2 a = new j_2();
}
