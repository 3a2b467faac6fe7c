package com.google.android.libraries.navigation.internal.styletables;

import ac.v0_2;

/**
 * No-op bk_2 for bf features: the two-argument a ignores its inputs, and the one-argument a always
 * returns false.
 */
final class an_2 implements bk_2<com.google.android.libraries.navigation.internal.aef.bf, v0_2> {
   @Override
   public final void a(com.google.android.libraries.navigation.internal.aef.bf feature, v0_2 data) {
   }

   @Override
   public final boolean a(com.google.android.libraries.navigation.internal.aef.bf feature) {
      return false;
   }
}
