/*
 * Abstract key that pairs a name string b() with a payload a() that may be null; the static
 * factory builds the e subclass.
 */
package com.google.android.libraries.navigation.internal.ny;

public abstract class n_2 {
   @Override
   public final String toString() {
      com.google.android.libraries.navigation.internal.afo.q_2 data = this.a();
      // Non-null data other than the constant q_2.a gets the NLG_Data[ wrapper; otherwise plain
      // b() is returned.
      if (data != null && !com.google.android.libraries.navigation.internal.afo.q_2.a.equals(data)) {
         return androidx.compose.compiler.plugins.kotlin.lower.d.c("NLG_Data[", this.b(), "]");
      }
      return this.b();
   }

   public static n_2 a(String name, com.google.android.libraries.navigation.internal.afo.q_2 data) {
      return new e(name, data);
   }

   public abstract com.google.android.libraries.navigation.internal.afo.q_2 a();

   public abstract String b();
}
