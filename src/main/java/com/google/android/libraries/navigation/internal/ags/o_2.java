/*
 * Defines o_2, a message type with no fields, and its empty builder a_2. The default instance a is
 * registered with ap_2 when the class loads. The index switch in a(int, Object) serves
 * construction, builder creation, the default instance and a lazily built shared parser.
 */
package com.google.android.libraries.navigation.internal.ags;

public final class o_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<o_2, o_2.a_2>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   /**
    * Parser cache read without a lock first, so it is volatile for the double-checked pattern in
    * case 6.
    */
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<o_2> b;
   public static final o_2 a = new o_2();

   static {
      com.google.android.libraries.navigation.internal.afo.ap_2.a(o_2.class, a);
   }

   // Dispatches the generated message operations by their index.
   @Override
   public final Object a(int i, Object arg) {
      switch (i - 1) {
         case 0:
            // With no fields there is no state to cache, so case 0 always returns 1 and case 1
            // stores nothing.
            return (byte) 1;
         case 1:
            return null;
         case 2:
            {
               // The empty array lists no field element types.
               Object[] objects = new Object[0];
               return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", objects);
            }
         case 3:
            return new o_2();
         case 4:
            return new o_2.a_2();
         case 5:
            return a;
         case 6:
            {
               com.google.android.libraries.navigation.internal.afo.cn_2 parser = o_2.b;
               // The class lock is taken only while b is null, and b is re-read inside it, so
               // concurrent callers share one parser.
               if (parser == null) {
                  synchronized (o_2.class) {
                     parser = o_2.b;
                     if (parser == null) {
                        parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                        o_2.b = parser;
                     }
                  }
               }
               return parser;
            }
         default:
            throw new UnsupportedOperationException();
      }
   }

   private o_2() {}

   public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<o_2, o_2.a_2>
         implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public a_2() {
         super(o_2.a);
      }
   }
}
