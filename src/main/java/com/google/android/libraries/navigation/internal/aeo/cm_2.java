/*
 * Defines a message cm_2 with an int b, an ay value c and an initialization flag e, plus builder
 * a_2; cn_2 holds a cm_2 in its field c. Codes 1 and 2 read and record the flag. Codes 3 to 6
 * return the ap_2.a result, a new instance, a new builder or the default instance, and code 7
 * returns a parser created once per class.
 */
package com.google.android.libraries.navigation.internal.aeo;

public final class cm_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<cm_2, cm_2.a_2>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<cm_2> d;
   public static final cm_2 a = new cm_2();
   public int b;
   public ay c;
   private byte e;

   static {
      // Runs once at class initialization, after a has been assigned because a is declared first.
      com.google.android.libraries.navigation.internal.afo.ap_2.a(cm_2.class, a);
   }

   private cm_2() {
      this.e = 2;
   }

   // Dispatches the generated-message operation selected by i.
   @Override
   public final Object a(int i, Object o) {
      // Codes outside 1 to 7 reach default and throw UnsupportedOperationException.
      switch (i - 1) {
         case 0:
            return this.e;
         case 1:
            byte initialized;
            if (o == null) {
               initialized = 0;
            } else {
               initialized = 1;
            }

            this.e = initialized;
            return null;
         case 2:
            Object[] fields = new Object[]{"", ""};
            return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", fields);
         case 3:
            return new cm_2();
         case 4:
            return new cm_2.a_2();
         case 5:
            return a;
         case 6:
            // Lazily creates the shared parser.
            com.google.android.libraries.navigation.internal.afo.cn_2 parser = cm_2.d;
            if (parser == null) {
               // Holding the class lock while creating ensures only one parser is ever stored in
               // d.
               synchronized (cm_2.class) {
                  parser = cm_2.d;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                     cm_2.d = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<cm_2, cm_2.a_2>
         implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public a_2() {
         super(cm_2.a);
      }
   }
}
