/*
 * Holds a mutable color a, which starts as the resource color read from the Application. a()
 * resets it to that initial value kept in b.
 */
package com.google.android.libraries.navigation.internal.vq;

import android.app.Application;

public class i_2 {
   private final int b;
   public int a;

   private i_2(int color) {
      super();
      this.b = color;
      this.a = color;
   }

   public i_2(Application application) {
      this(application.getResources().getColor(com.google.android.libraries.navigation.internal.s.b_2.q));
   }

   public final void a() {
      this.a = this.b;
   }
}
