/*
 * Holds the five fixed names that ae_2.a_2 looks up, in order, for its base location and its four
 * further uniform locations.
 */
package com.google.android.libraries.navigation.internal.st;

public final class af_2 {
   public final String a;
   public final String b;
   public final String c;
   public final String d;
   public final String e;

   public af_2() {
      this.a = "c";
      this.b = "d";
      this.c = "e";
      this.d = "f";
      this.e = "j";
   }
}
