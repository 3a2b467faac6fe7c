package com.google.android.libraries.navigation.internal.ny;

import java.util.Locale;

/**
 * Fields are set directly, then a() passes this builder to p_2.
 */
public final class s_2 {
   public int e;
   public n_2 a = null;
   public Locale b = null;
   public r_2 c = null;
   public String d = "";

   public final p_2 a() {
      return new p_2(this);
   }
}
