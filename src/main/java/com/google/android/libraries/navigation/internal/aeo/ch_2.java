/*
 * Defines a message ch_2 holding an int and a string, with builder a_2. It has no initialization
 * flag, so its dispatcher returns a constant 1 for code 1 and ignores code 2. Codes 3 to 7 return
 * the ap_2.a result, a new instance or builder, the default instance, or the lazily built parser.
 */
package com.google.android.libraries.navigation.internal.aeo;

public final class ch_2 extends com.google.android.libraries.navigation.internal.afo.ap_2<ch_2, ch_2.a_2>
      implements com.google.android.libraries.navigation.internal.afo.cf_2 {
   private static volatile com.google.android.libraries.navigation.internal.afo.cn_2<ch_2> d;
   public static final ch_2 a = new ch_2();
   public int b;
   public String c;

   static {
      com.google.android.libraries.navigation.internal.afo.ap_2.a(ch_2.class, a);
   }

   private ch_2() {
      // Starting c as empty rather than null means the default instance and every new instance
      // expose a non-null string.
      this.c = "";
   }

   // Dispatches the generated-message operation selected by i.
   @Override
   public final Object a(int i, Object o) {
      switch (i - 1) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            Object[] fields = new Object[]{"", ""};
            return com.google.android.libraries.navigation.internal.afo.ap_2.a(a, "", fields);
         case 3:
            return new ch_2();
         case 4:
            return new ch_2.a_2();
         case 5:
            return a;
         case 6:
            // Lazily creates the shared parser.
            com.google.android.libraries.navigation.internal.afo.cn_2 parser = ch_2.d;
            if (parser == null) {
               synchronized (ch_2.class) {
                  // Reread under the lock because another thread may have stored a parser between
                  // the first check and acquiring the lock.
                  parser = ch_2.d;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.afo.ap_2.a_2<>(a);
                     ch_2.d = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static final class a_2 extends com.google.android.libraries.navigation.internal.afo.ap_2.b_2<ch_2, ch_2.a_2>
         implements com.google.android.libraries.navigation.internal.afo.cf_2 {
      public a_2() {
         super(ch_2.a);
      }
   }
}
