/*
 * Single-method callback that takes one int and is passed to the a methods of i_2.
 */
package com.google.android.libraries.navigation.internal.util;

public interface l_2 {

  void a(int musicVolume);
}
