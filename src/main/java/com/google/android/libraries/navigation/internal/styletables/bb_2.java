package com.google.android.libraries.navigation.internal.styletables;

/**
 * Exposes an int, accepts a Runnable callback, and returns values of three nested aef types plus
 * an aef bn_2.
 */
public interface bb_2 {
   int a();

   void a(Runnable callback);

   com.google.android.libraries.navigation.internal.aef.bb_2.a_2 b();

   com.google.android.libraries.navigation.internal.aef.bc_2.b_2 c();

   com.google.android.libraries.navigation.internal.aef.bf.b_2 d();

   com.google.android.libraries.navigation.internal.aef.bn_2 e();
}
