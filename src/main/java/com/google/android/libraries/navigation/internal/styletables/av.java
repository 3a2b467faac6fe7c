/*
 * Holds three ak b_2 values. The primary is returned bare by a(); the secondary and tertiary are
 * returned wrapped in aae at by b() and c(). The factory builds a g_2 and applies the wrapping
 * itself, so callers pass plain values.
 */
package com.google.android.libraries.navigation.internal.styletables;

public abstract class av {
   public static av a(com.google.android.libraries.navigation.internal.ak.b_2 primary,
         com.google.android.libraries.navigation.internal.ak.b_2 secondary,
         com.google.android.libraries.navigation.internal.ak.b_2 tertiary) {
      // Only secondary and tertiary go through at.b. Primary reaches g_2 unchanged.
      return new g_2(primary, com.google.android.libraries.navigation.internal.aae.at.b(secondary),
            com.google.android.libraries.navigation.internal.aae.at.b(tertiary));
   }

   public abstract com.google.android.libraries.navigation.internal.ak.b_2 a();

   public abstract com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.ak.b_2> b();

   public abstract com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.ak.b_2> c();
}
