/*
 * Interface with four methods, three of which take an rd.v_2 feature; a() with two arguments also
 * takes a be_2 position.
 */
package com.google.android.libraries.navigation.internal.labels2;

public interface bb_2 {
  void a();

  boolean a(com.google.android.libraries.navigation.internal.rd.v_2 feature, be_2 position);

  void b(com.google.android.libraries.navigation.internal.rd.v_2 feature);

  boolean c(com.google.android.libraries.navigation.internal.rd.v_2 feature);
}
