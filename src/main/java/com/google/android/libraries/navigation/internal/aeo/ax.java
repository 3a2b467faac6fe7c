/*
 * Carries no data fields, only the shared default instance a, the cached parser b and the byte c.
 * Calls arrive through a(int, Object), which switches on methodId minus one; id 3 passes a
 * zero-length array to afo.ap_2.a, and ids outside 1 to 7 throw UnsupportedOperationException.
 */
package com.google.android.libraries.navigation.internal.aeo;

public final class ax extends com.google.android.libraries.navigation.internal.afo.ap_2<ax, ax.a_2>
   implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<ax> b;
   public static final ax a;
   /**
    * Starts at 2, which case 1 of a(int, Object) never writes, so the value tells whether id 2 has
    * run.
    */
   private byte c = 2;

   static {
      com.google.android.libraries.navigation.internal.afo.ap_2.a(ax.class, a = new ax());
   }

   private ax() {
   }

   @Override
   public final Object a(int methodId, Object arg) {
      switch(methodId - 1) {
      case 0:
         return this.c;
      case 1:
         byte initialized;
         if (arg == null) {
            initialized = 0;
         } else {
            initialized = 1;
         }

         this.c = initialized;
         return null;
      case 2:
         return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", new Object[0]);
      case 3:
         return new ax();
      case 4:
         return new ax.a_2();
      case 5:
         return a;
      case 6:
         // lazily create the shared parser
         com.google.android.libraries.navigation.internal.afo.cn_2 parser = ax.b;
         // Double-checked locking on ax.class: b is volatile, so once one thread stores the
         // parser, other threads see it and skip the lock.
         if (parser == null) {
            synchronized(ax.class) {
               parser = ax.b;
               if (parser == null) {
                  parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2(a);
                  ax.b = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class a_2
      extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ax, ax.a_2>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public a_2() {
         super(ax.a);
      }
   }
}
