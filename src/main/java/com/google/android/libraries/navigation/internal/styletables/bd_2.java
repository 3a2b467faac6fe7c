package com.google.android.libraries.navigation.internal.styletables;

/**
 * No-op be_2: a and b do nothing, and c always returns false.
 */
final class bd_2 implements be_2 {
   @Override
   public final void a() {
   }

   @Override
   public final void b() {
   }

   @Override
   public final boolean c() {
      return false;
   }
}
