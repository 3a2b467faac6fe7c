package com.google.android.libraries.navigation.internal.styletables;

import com.google.android.libraries.navigation.internal.aag.em_2;

/**
 * Pairs two em_2 values of the aef bf type. The factory a builds an i_2 from them, and a() and b()
 * declare accessors for two such values.
 */
public abstract class bl_2 {
   public static bl_2 a(em_2<com.google.android.libraries.navigation.internal.aef.bf> first,
         em_2<com.google.android.libraries.navigation.internal.aef.bf> second) {
      return new i_2(first, second);
   }

   public abstract em_2<com.google.android.libraries.navigation.internal.aef.bf> a();

   public abstract em_2<com.google.android.libraries.navigation.internal.aef.bf> b();
}
