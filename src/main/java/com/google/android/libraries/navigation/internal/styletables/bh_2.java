package com.google.android.libraries.navigation.internal.styletables;

/**
 * Exposes an int through b and a bj_2 of unknown type through c.
 */
public interface bh_2 {
   int b();

   bj_2<?> c();
}
