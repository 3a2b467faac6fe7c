package com.google.android.libraries.navigation.internal.styletables;

/**
 * Contract of two void actions, a and b, and one boolean query, c.
 */
public interface be_2 {
   void a();

   void b();

   boolean c();
}
