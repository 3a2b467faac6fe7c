/*
 * Offers a shared instance, a, built once in a static block. The same kh_2.a value is passed for
 * all seven em_2 parameters.
 */
package com.google.android.libraries.navigation.internal.styletables;

import com.google.android.libraries.navigation.internal.aag.em_2;
import com.google.android.libraries.navigation.internal.aag.kh_2;

public final class al_2 {
   /**
    * Assigned during class initialisation, so every reader of a sees the same object.
    */
   public static final al_2 a;

   static {
      kh_2 empty = kh_2.a;
      a = new al_2(empty, empty, empty, empty, empty, empty, empty);
   }

   /**
    * Takes seven em_2 values of the aef bf type in a fixed order. Callers must keep that order,
    * because all seven share one type and the compiler cannot catch a swap.
    */
   public al_2(em_2<com.google.android.libraries.navigation.internal.aef.bf> first,
         em_2<com.google.android.libraries.navigation.internal.aef.bf> second,
         em_2<com.google.android.libraries.navigation.internal.aef.bf> third,
         em_2<com.google.android.libraries.navigation.internal.aef.bf> fourth,
         em_2<com.google.android.libraries.navigation.internal.aef.bf> fifth,
         em_2<com.google.android.libraries.navigation.internal.aef.bf> sixth,
         em_2<com.google.android.libraries.navigation.internal.aef.bf> seventh) {
   }
}
