/*
 * Handles bus updates for m_2 by writing m_2.a.a and m_2.d. An uy.m_2 update whose g() is false
 * sets the index to -1 and calls m_2.b.a(). Otherwise the index becomes the route index, or -1
 * when f() is false, and the update is forwarded. An fr.c_2 update copies its d into m_2.d,
 * forwards c, calls m_2.b.c(), and calls m_2.a.b() when d is true.
 */
package com.google.android.libraries.navigation.internal.vq;

import android.os.Build;

final class r_2 {
   private final m_2 b;
   private boolean a;

   public r_2(m_2 controller) {
      super();
      this.b = controller;
      this.a = true;
   }

   private final void b() {
      this.b.a.a = -1;
      this.b.b.a();
   }

   // On Android 12 and later the settings are queried; the update is never treated as consumed.
   private final boolean c() {
      if (Build.VERSION.SDK_INT >= 31) {
         this.b.c.c().ae();
      }
      return false;
   }

   public final void a() {
      this.b.b.c();
   }

   public final void a(com.google.android.libraries.navigation.internal.uh.b_2 event) {
      this.b.b.a(event);
   }

   private final void b(com.google.android.libraries.navigation.internal.uy.m_2 update) {
      boolean hasRoute = update.f();
      int index = -1;
      if (hasRoute) {
         index = update.d().i.c().c();
      }

      this.b.a.a = index;
      this.b.b.a(update);
   }

   public final void a(com.google.android.libraries.navigation.internal.uy.m_2 update) {
      // c() always returns false, so a stays true and c() runs on every update, before either
      // branch below.
      if (this.a && this.c()) {
         this.a = false;
      } else if (!update.g()) {
         this.b();
      } else {
         this.b(update);
      }
   }

   public final void a(com.google.android.libraries.navigation.internal.fr.c_2 update) {
      this.b.d = update.d;
      this.b.b.a(update.c);
      this.b.b.c();
      if (this.b.d) {
         this.b.a.b();
      }
   }
}
