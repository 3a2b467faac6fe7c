/*
 * Defines a message cf_2 holding an int b, a be_2 c and a nested message d of type cf_2.a_2, with
 * builder b_2. The nested a_2 holds an int and a be_2 and has its own builder a_3, so in this file
 * a_2 names a message rather than a builder. Both message classes answer an operation code through
 * a(int, Object). Codes 1 and 2 read and record a per-instance initialization flag, and code 3
 * returns what ap_2.a builds from a field array. Codes 4 and 5 create an instance and a builder,
 * code 6 returns the default instance and code 7 returns the lazily built parser.
 */
package com.google.android.libraries.navigation.internal.aeo;

public final class cf_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<cf_2, cf_2.b_2>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   /**
    * Case 6 reads this outside the lock first; volatile makes sure a parser stored under the lock
    * is seen fully constructed by those unlocked reads.
    */
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<cf_2> e;
   /**
    * Declared before the static block, so it is already assigned when that block passes it to
    * ap_2.a.
    */
   public static final cf_2 a = new cf_2();
   public int b;
   public be_2 c;
   public cf_2.a_2 d;
   /**
    * Starts at 2, a value case 1 never writes, so reading 2 means no result has been recorded on
    * this instance yet.
    */
   private byte f = 2;

   static {
      com.google.android.libraries.navigation.internal.afo.ap_2.a(cf_2.class, a);
   }

   private cf_2() {
   }

   // Dispatches the generated-message operation selected by i.
   @Override
   public final Object a(int i, Object o) {
      // Subtracting one maps codes 1 to 7 onto cases 0 to 6; code 0, negative codes and codes
      // above 7 fall to default and throw.
      switch (i - 1) {
         case 0:
            return this.f;
         case 1:
            byte initialized;
            // A null argument records 0 and any other argument records 1; for example a(2, null)
            // makes a later a(1, x) return 0.
            if (o == null) {
               initialized = 0;
            } else {
               initialized = 1;
            }

            this.f = initialized;
            return null;
         case 2:
            Object[] fields = new Object[]{"", "", ""};
            return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", fields);
         case 3:
            return new cf_2();
         case 4:
            return new cf_2.b_2();
         case 5:
            return a;
         case 6:
            // Lazily creates the shared parser.
            com.google.android.libraries.navigation.internal.afo.cn_2 parser = cf_2.e;
            if (parser == null) {
               synchronized (cf_2.class) {
                  parser = cf_2.e;
                  // Rechecking under the lock stops two threads that both saw null from each
                  // creating and storing a parser.
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                     cf_2.e = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static final class b_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<cf_2, cf_2.b_2>
         implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public b_2() {
         super(cf_2.a);
      }
   }

   public static final class a_2
         extends com.google.android.libraries.navigation.internal.afo.ap_2<cf_2.a_2, cf_2.a_2.a_3>
         implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<cf_2.a_2> d;
      public static final cf_2.a_2 a = new cf_2.a_2();
      public int b;
      public be_2 c;
      /**
       * Same scheme as cf_2.f: it holds 2 until case 1 stores 0 or 1.
       */
      private byte e = 2;

      static {
         com.google.android.libraries.navigation.internal.afo.ap_2.a(cf_2.a_2.class, a);
      }

      private a_2() {
      }

      // Dispatches the generated-message operation selected by i.
      @Override
      public final Object a(int i, Object o) {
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
               return new cf_2.a_2();
            case 4:
               return new cf_2.a_2.a_3();
            case 5:
               return a;
            case 6:
               // Lazily creates the shared parser.
               com.google.android.libraries.navigation.internal.afo.cn_2 parser = cf_2.a_2.d;
               if (parser == null) {
                  synchronized (cf_2.a_2.class) {
                     parser = cf_2.a_2.d;
                     if (parser == null) {
                        parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                        cf_2.a_2.d = parser;
                     }
                  }
               }

               return parser;
            default:
               throw new UnsupportedOperationException();
         }
      }

      public static final class a_3
            extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<cf_2.a_2, cf_2.a_2.a_3>
            implements com.google.android.libraries.navigation.internal.afo.cf_2 {
         public a_3() {
            super(cf_2.a_2.a);
         }
      }
   }
}
