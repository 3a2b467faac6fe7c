/*
 * Runnable that calls e.a(controller, false) and then controller.c(), in that order.
 */
package com.google.android.libraries.navigation.internal.vq;

final class h_2 implements Runnable {
   private final e a;

   public h_2(e controller) {
      super();
      this.a = controller;
   }

   @Override
   public final void run() {
      e.a(this.a, false);
      this.a.c();
   }
}
