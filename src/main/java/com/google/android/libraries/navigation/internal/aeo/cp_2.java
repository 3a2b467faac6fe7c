/*
 * Defines a message cp_2 whose content is a list b of co_2 messages, plus an initialization flag d
 * and builder a_2. Its field array for code 3 has two entries, the second being co_2.class, the
 * element type of b. The dispatcher reports and records d for codes 1 and 2 and creates instances
 * and builders for codes 4 and 5. For codes 6 and 7 it returns the default instance or a parser
 * built once.
 */
package com.google.android.libraries.navigation.internal.aeo;

public final class cp_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<cp_2, cp_2.a_2>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<cp_2> c;
   public static final cp_2 a = new cp_2();
   public com.google.android.libraries.navigation.internal.afo.be_2<co_2> b;
   private byte d;

   static {
      com.google.android.libraries.navigation.internal.afo.ap_2.a(cp_2.class, a);
   }

   private cp_2() {
      this.d = 2;
      // Every new instance starts with b set to the same shared cr.b object, cast through the raw
      // be_2 type to a list of co_2.
      this.b = (com.google.android.libraries.navigation.internal.afo.be_2<co_2>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;
   }

   // Dispatches the generated-message operation selected by i.
   @Override
   public final Object a(int i, Object o) {
      switch (i - 1) {
         case 0:
            return this.d;
         case 1:
            byte initialized;
            // A non-null argument records 1 and a null one records 0, replacing the starting value
            // 2.
            if (o == null) {
               initialized = 0;
            } else {
               initialized = 1;
            }

            this.d = initialized;
            return null;
         case 2:
            Object[] fields = new Object[]{"", co_2.class};
            return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", fields);
         case 3:
            return new cp_2();
         case 4:
            return new cp_2.a_2();
         case 5:
            return a;
         case 6:
            // Lazily creates the shared parser.
            com.google.android.libraries.navigation.internal.afo.cn_2 parser = cp_2.c;
            if (parser == null) {
               synchronized (cp_2.class) {
                  parser = cp_2.c;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                     cp_2.c = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<cp_2, cp_2.a_2>
         implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public a_2() {
         super(cp_2.a);
      }
   }
}
