/*
 * Holds an int, a by reference and a be_2 reference, with one shared default instance a created
 * when the class loads. Other operations go through a(int, Object): id 1 returns the byte f, id 2
 * replaces it, id 3 passes a three-entry array to afo.ap_2.a, ids 4 to 6 give new objects or the
 * default, and id 7 a cached parser.
 */
package com.google.android.libraries.navigation.internal.aeo;

public final class ay extends com.google.android.libraries.navigation.internal.afo.ap_2<ay, ay.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<ay> e;
   public static final ay a;
   public int b;
   public by c;
   public be_2 d;
   /**
    * 2 is the starting value and cannot be produced by id 2, which writes 0 for a null arg and 1
    * otherwise.
    */
   private byte f = 2;

   static {
      com.google.android.libraries.navigation.internal.afo.ap_2.a(ay.class, a = new ay());
   }

   private ay() {
   }

   @Override
   public final Object a(int methodId, Object arg) {
      switch(methodId - 1) {
      case 0:
         return this.f;
      case 1:
         byte initialized;
         if (arg == null) {
            initialized = 0;
         } else {
            initialized = 1;
         }

         this.f = initialized;
         return null;
      case 2:
         arg = new Object[]{"", "", ""};
         return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", (Object[])arg);
      case 3:
         return new ay();
      case 4:
         return new ay.a_2();
      case 5:
         return a;
      case 6:
         // lazily create the shared parser
         com.google.android.libraries.navigation.internal.afo.cn_2 parser = ay.e;
         if (parser == null) {
            synchronized(ay.class) {
               // Re-reading e after taking the lock stops a second thread from overwriting a
               // parser the first has already stored.
               parser = ay.e;
               if (parser == null) {
                  parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2(a);
                  ay.e = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ay, ay.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public a_2() {
         super(ay.a);
      }
   }
}
