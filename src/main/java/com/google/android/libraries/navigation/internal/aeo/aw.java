/*
 * Holds two ints and references to av, bn_2, ca_2 and bx, with one shared default instance a built
 * in the static block. a(int, Object) switches on methodId minus one: id 1 reads the byte i, id 2
 * sets it, id 3 hands a six-entry array to afo.ap_2.a, ids 4 and 5 create new objects, id 6
 * returns a and id 7 a cached parser.
 */
package com.google.android.libraries.navigation.internal.aeo;

public final class aw extends com.google.android.libraries.navigation.internal.afo.ap_2<aw, aw.a_2>
   implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<aw> h;
   public static final aw a;
   public int b;
   public int c;
   public av d;
   public bn_2 e;
   public ca_2 f;
   public bx g;
   /**
    * Starts at 2, a value id 2 cannot store, so it shows that id 2 has not yet run on this
    * instance.
    */
   private byte i = 2;

   static {
      com.google.android.libraries.navigation.internal.afo.ap_2.a(aw.class, a = new aw());
   }

   private aw() {
   }

   @Override
   public final Object a(int methodId, Object arg) {
      switch(methodId - 1) {
      case 0:
         return this.i;
      case 1:
         byte initialized;
         // For example, a(2, null) leaves i at 0, and any non-null arg leaves it at 1.
         if (arg == null) {
            initialized = 0;
         } else {
            initialized = 1;
         }

         this.i = initialized;
         return null;
      case 2:
         arg = new Object[]{"", "", "", "", "", ""};
         return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", (Object[])arg);
      case 3:
         return new aw();
      case 4:
         return new aw.a_2();
      case 5:
         return a;
      case 6:
         // lazily create the shared parser
         com.google.android.libraries.navigation.internal.afo.cn_2 parser = aw.h;
         if (parser == null) {
            synchronized(aw.class) {
               parser = aw.h;
               if (parser == null) {
                  parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2(a);
                  aw.h = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class a_2
      extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<aw, aw.a_2>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public a_2() {
         super(aw.a);
      }
   }
}
