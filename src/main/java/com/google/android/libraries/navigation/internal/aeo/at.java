/*
 * Holds an int and three strings that start empty, plus one shared default instance a built in the
 * static block. Instances are driven through a(int, Object), which switches on methodId minus one,
 * so only ids 1 to 7 are handled and any other id throws UnsupportedOperationException.
 */
package com.google.android.libraries.navigation.internal.aeo;

public final class at extends com.google.android.libraries.navigation.internal.afo.ap_2<at, at.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<at> f;
   public static final at a;
   public int b;
   public String c;
   public String d;
   public String e;

   static {
      com.google.android.libraries.navigation.internal.afo.ap_2.a(at.class, a = new at());
   }

   private at() {
      this.c = "";
      this.d = "";
      this.e = "";
   }

   @Override
   public final Object a(int methodId, Object arg) {
      // There is no stored byte here: id 1 always returns byte 1 and id 2 returns null without
      // changing anything, while ids 4 and 5 build a new object on every call.
      switch(methodId - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         arg = new Object[]{"", "", "", ""};
         return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", (Object[])arg);
      case 3:
         return new at();
      case 4:
         return new at.a_2();
      case 5:
         return a;
      case 6:
         // lazily create the shared parser
         com.google.android.libraries.navigation.internal.afo.cn_2 parser = at.f;
         // Double-checked locking: the volatile read lets later calls skip the lock, and the
         // second read under it keeps two threads from both creating and storing a parser.
         if (parser == null) {
            synchronized(at.class) {
               parser = at.f;
               if (parser == null) {
                  parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2(a);
                  at.f = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<at, at.a_2> implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public a_2() {
         super(at.a);
      }
   }
}
