/*
 * Holds a single f_2 instance, built at class initialization, as a public constant.
 */
package com.google.android.libraries.navigation.internal.lk;

public final class e {
  public static final f_2 a = new f_2();
}
