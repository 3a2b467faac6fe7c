/*
 * Holds one d instance, created at class initialization, as a public constant.
 */
package com.google.android.libraries.navigation.internal.lk;

public final class c_2 {
  public static final d a = new d();
}
