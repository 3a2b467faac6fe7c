/*
 * Holds three fixed names that ae_2.a_2 puts in its five-entry name list.
 */
package com.google.android.libraries.navigation.internal.st;

public final class ac_2 {
   public final String a;
   public final String b;
   public final String c;

   public ac_2() {
      this.a = "g";
      this.b = "h";
      this.c = "i";
   }
}
