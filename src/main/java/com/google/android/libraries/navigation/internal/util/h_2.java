package com.google.android.libraries.navigation.internal.util;

/**
 * Contract over j_2 levels: b() returns an array of them, a() returns one, and a(j_2) takes one.
 */
public interface h_2 {

  interface a_2 {
    void d();
  }

  j_2[] b();

  j_2 a();

  void a(j_2 volume);

  void a(boolean ducked);

  boolean a(b_2 utterance);

  void a(a_2 listener);

  void b(a_2 listener);
}
