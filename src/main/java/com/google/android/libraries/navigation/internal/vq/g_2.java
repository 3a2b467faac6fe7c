/*
 * Runnable that first checks e.c(controller) and returns at once if it is false. Otherwise it
 * calls controller.c() and reposts e.b(controller) through e.a(controller) after 1000 ms.
 */
package com.google.android.libraries.navigation.internal.vq;

final class g_2 implements Runnable {
   private final e a;

   public g_2(e controller) {
      super();
      this.a = controller;
   }

   @Override
   public final void run() {
      if (!e.c(this.a)) {
         return;
      }
      this.a.c();
      e.a(this.a).postDelayed(e.b(this.a), 1000L);
   }
}
