/*
 * Defines a message ck_2 with two ints, a value d typed only as Object, and a list e of cl_2
 * messages, plus builder a_2. The field array for code 3 names cl_2.class, the element type of e.
 * Its dispatcher keeps a per-instance initialization flag g. The flag starts at 2, and code 2 sets
 * it to 0 for a null argument or 1 otherwise.
 */
package com.google.android.libraries.navigation.internal.aeo;

public final class ck_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<ck_2, ck_2.a_2>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<ck_2> f;
   public static final ck_2 a = new ck_2();
   public int b;
   public int c;
   /**
    * Typed as Object, so readers must cast it to whatever type was stored.
    */
   public Object d;
   private byte g;
   public com.google.android.libraries.navigation.internal.afo.be_2<cl_2> e;

   static {
      com.google.android.libraries.navigation.internal.afo.ap_2.a(ck_2.class, a);
   }

   private ck_2() {
      this.g = 2;
      // Each new instance starts with e pointing at the single shared cr.b object; casting through
      // the raw be_2 type lets that object be assigned as a list of cl_2.
      this.e = (com.google.android.libraries.navigation.internal.afo.be_2<cl_2>) (com.google.android.libraries.navigation.internal.afo.be_2) com.google.android.libraries.navigation.internal.afo.cr.b;
   }

   // Dispatches the generated-message operation selected by i.
   @Override
   public final Object a(int i, Object o) {
      switch (i - 1) {
         case 0:
            // Yields 2 until code 2 has run on this instance.
            return this.g;
         case 1:
            byte initialized;
            if (o == null) {
               initialized = 0;
            } else {
               initialized = 1;
            }

            this.g = initialized;
            return null;
         case 2:
            Object[] fields = new Object[]{"", "", "", "", cl_2.class};
            return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", fields);
         case 3:
            return new ck_2();
         case 4:
            return new ck_2.a_2();
         case 5:
            return a;
         case 6:
            // Lazily creates the shared parser.
            com.google.android.libraries.navigation.internal.afo.cn_2 parser = ck_2.f;
            if (parser == null) {
               synchronized (ck_2.class) {
                  parser = ck_2.f;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                     ck_2.f = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ck_2, ck_2.a_2>
         implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public a_2() {
         super(ck_2.a);
      }
   }
}
