/*
 * Defines a message co_2 with two ints, a value d typed as Object, a list e of the package's
 * top-level a_2 messages, a bj_2 f and an initialization flag h, plus builder a_2; cp_2 holds a
 * list of co_2. Its field array for code 3 passes the top-level a_2 class among six entries. The
 * dispatcher stores h for codes 1 and 2 and lazily builds one parser for code 7.
 */
package com.google.android.libraries.navigation.internal.aeo;

public final class co_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<co_2, co_2.a_2>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<co_2> g;
   public static final co_2 a = new co_2();
   /**
    * Spelled with the full package name because inside co_2 the simple name a_2 means the nested
    * builder, not the top-level a_2 message.
    */
   public com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aeo.a_2> e;
   public int b;
   public int c;
   public Object d;
   public bj_2 f;
   private byte h;

   static {
      com.google.android.libraries.navigation.internal.afo.ap_2.a(co_2.class, a);
   }

   private co_2() {
      this.h = 2;
      // New instances share the single cr.b object as e until it is replaced; the raw be_2 cast
      // lets it be assigned as a list of a_2.
      this.e = (com.google.android.libraries.navigation.internal.afo.be_2<com.google.android.libraries.navigation.internal.aeo.a_2>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;
   }

   // Dispatches the generated-message operation selected by i.
   @Override
   public final Object a(int i, Object o) {
      switch (i - 1) {
         case 0:
            return this.h;
         case 1:
            byte initialized;
            if (o == null) {
               initialized = 0;
            } else {
               initialized = 1;
            }

            this.h = initialized;
            return null;
         case 2:
            Object[] fields = new Object[]{"", "", "", "", com.google.android.libraries.navigation.internal.aeo.a_2.class, ""};
            return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", fields);
         case 3:
            return new co_2();
         case 4:
            return new co_2.a_2();
         case 5:
            return a;
         case 6:
            // Lazily creates the shared parser.
            com.google.android.libraries.navigation.internal.afo.cn_2 parser = co_2.g;
            if (parser == null) {
               synchronized (co_2.class) {
                  parser = co_2.g;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                     co_2.g = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<co_2, co_2.a_2>
         implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public a_2() {
         super(co_2.a);
      }
   }
}
