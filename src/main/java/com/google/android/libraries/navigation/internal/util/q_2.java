/*
 * Interface with two boolean queries, two string getters and a setter that takes a string key and
 * value.
 */
package com.google.android.libraries.navigation.internal.util;

public interface q_2 {
  boolean c();

  boolean d();

  String a();

  String b();

  void a(String key, String value);
}
