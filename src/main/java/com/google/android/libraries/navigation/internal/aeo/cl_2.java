/*
 * Defines a message cl_2, the element type of ck_2's list e, holding two ints, a value d typed as
 * Object and an initialization flag f, with builder a_2. Its field array for code 3 names
 * cn_2.class. The dispatcher reports f for code 1 and sets it for code 2 according to whether the
 * argument is null. For the remaining codes it creates instances and builders and returns the
 * default instance or a single lazily built parser.
 */
package com.google.android.libraries.navigation.internal.aeo;

public final class cl_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<cl_2, cl_2.a_2>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<cl_2> e;
   public static final cl_2 a = new cl_2();
   public int b;
   public int c;
   public Object d;
   private byte f;

   static {
      com.google.android.libraries.navigation.internal.afo.ap_2.a(cl_2.class, a);
   }

   private cl_2() {
      // Code 2 never writes 2, so this value marks an instance on which no result has been
      // recorded.
      this.f = 2;
   }

   // Dispatches the generated-message operation selected by i.
   @Override
   public final Object a(int i, Object o) {
      switch (i - 1) {
         case 0:
            return this.f;
         case 1:
            byte initialized;
            // For example a(2, this) stores 1, and a following a(1, null) returns 1.
            if (o == null) {
               initialized = 0;
            } else {
               initialized = 1;
            }

            this.f = initialized;
            return null;
         case 2:
            Object[] fields = new Object[]{"", "", "", cn_2.class};
            return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", fields);
         case 3:
            return new cl_2();
         case 4:
            return new cl_2.a_2();
         case 5:
            return a;
         case 6:
            // Lazily creates the shared parser.
            com.google.android.libraries.navigation.internal.afo.cn_2 parser = cl_2.e;
            if (parser == null) {
               synchronized (cl_2.class) {
                  parser = cl_2.e;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                     cl_2.e = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<cl_2, cl_2.a_2>
         implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public a_2() {
         super(cl_2.a);
      }
   }
}
