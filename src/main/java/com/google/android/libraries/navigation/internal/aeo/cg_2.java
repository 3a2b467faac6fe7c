/*
 * Defines a message cg_2 with two int fields and builder b_2, alongside the enum a_2 whose only
 * numbers are 0 and 1. The field array for code 3 includes a_2.b(), the ci_2 instance that accepts
 * exactly those two numbers. cg_2 keeps no initialization flag, so code 1 always yields 1 and code
 * 2 has no effect.
 */
package com.google.android.libraries.navigation.internal.aeo;

public final class cg_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<cg_2, cg_2.b_2>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<cg_2> d;
   public static final cg_2 a = new cg_2();
   public int b;
   public int c;

   static {
      com.google.android.libraries.navigation.internal.afo.ap_2.a(cg_2.class, a);
   }

   private cg_2() {
   }

   // Dispatches the generated-message operation selected by i.
   @Override
   public final Object a(int i, Object o) {
      switch (i - 1) {
         case 0:
            // This is a constant answer with no stored state, and case 1 likewise ignores its
            // argument.
            return (byte) 1;
         case 1:
            return null;
         case 2:
            Object[] fields = new Object[]{"", "", cg_2.a_2.b()};
            return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", fields);
         case 3:
            return new cg_2();
         case 4:
            return new cg_2.b_2();
         case 5:
            return a;
         case 6:
            // Lazily creates the shared parser.
            com.google.android.libraries.navigation.internal.afo.cn_2 parser = cg_2.d;
            if (parser == null) {
               synchronized (cg_2.class) {
                  parser = cg_2.d;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                     cg_2.d = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public enum a_2 implements com.google.android.libraries.navigation.internal.afo.aw {
      UNKNOWN_NOTE_TYPE(0),
      SAVE_ATTRIBUTION(1);

      private final int d;

      a_2(int d) {
         this.d = d;
      }

      /**
       * Looks up a constant by its number: 0 gives UNKNOWN_NOTE_TYPE, 1 gives SAVE_ATTRIBUTION,
       * and any other number, such as 2 or -1, gives null.
       */
      public static cg_2.a_2 a(int i) {
         if (i != 0) {
            if (i != 1) {
               return null;
            } else {
               return SAVE_ATTRIBUTION;
            }
         } else {
            return UNKNOWN_NOTE_TYPE;
         }
      }

      /**
       * Returns the shared ci_2.a, whose answer for a number is true exactly when a(int) finds a
       * constant.
       */
      public static com.google.android.libraries.navigation.internal.afo.ay b() {
         return ci_2.a;
      }

      @Override
      public final int a() {
         return this.d;
      }

      @Override
      public final String toString() {
         // For SAVE_ATTRIBUTION the text ends with number=1 name=SAVE_ATTRIBUTION, after the class
         // name and the identity hash in hex.
         return "<" + cg_2.a_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this))
               + " number=" + this.d + " name=" + this.name() + ">";
      }
   }

   public static final class b_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<cg_2, cg_2.b_2>
         implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public b_2() {
         super(cg_2.a);
      }
   }
}
