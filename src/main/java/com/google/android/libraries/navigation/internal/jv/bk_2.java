/*
 * Exposes one shared bh_2 instance, created when the class loads.
 */
package com.google.android.libraries.navigation.internal.jv;

public final class bk_2 {
  public static final bh_2 a = new bh_2();
}
