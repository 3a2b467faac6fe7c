/*
 * Callback with one method taking an abe.g_2; q_2.e returns one.
 */
package com.google.android.libraries.navigation.internal.js;

public interface o_2 {
  void a(com.google.android.libraries.navigation.internal.abe.g_2 event);
}
