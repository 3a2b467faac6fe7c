/*
 * Four constants, each carrying a fixed int from 0 to 3 that a() returns and a(int) maps back to
 * the constant. b() returns a shared predicate that accepts exactly the numbers a(int) recognises.
 */
package com.google.android.libraries.navigation.internal.aeo;

public enum bb_2 implements com.google.android.libraries.navigation.internal.afo.aw {
   UNKNOWN_PARKING_DIFFICULTY(0),
   EASY(1),
   MEDIUM(2),
   HARD(3);

   private final int f;

   private bb_2(int f) {
      this.f = f;
   }

   @Override
   public final int a() {
      return this.f;
   }

   @Override
   public final String toString() {
      Class type = bb_2.class;
      String typeName = type.getName();
      String identity = Integer.toHexString(System.identityHashCode(this));
      int number = this.f;
      // For EASY the result reads as the class name, an at sign and the identity hash in hex, then
      // number=1 name=EASY, all inside angle brackets.
      return "<" + typeName + "@" + identity + " number=" + number + " name=" + this.name() + ">";
   }

   public static bb_2 a(int number) {
      if (number != 0) {
         if (number != 1) {
            if (number != 2) {
               // Numbers outside 0 to 3, such as 4 or -1, give null rather than an exception.
               return number != 3 ? null : HARD;
            } else {
               return MEDIUM;
            }
         } else {
            return EASY;
         }
      } else {
         return UNKNOWN_PARKING_DIFFICULTY;
      }
   }

   public static com.google.android.libraries.navigation.internal.afo.ay b() {
      return bb_2.a_2.a;
   }

   public static final class a_2 implements com.google.android.libraries.navigation.internal.afo.ay {
      public static final com.google.android.libraries.navigation.internal.afo.ay a = new a_2();

      private a_2() {
      }

      @Override
      public final boolean a(int number) {
         return bb_2.a(number) != null;
      }
   }
}
