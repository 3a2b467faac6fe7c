/*
 * Handles an uy.x_2 event for m_2. A null target calls m_2.a.a(). Any other target goes to
 * m_2.a.a(target), but only while m_2.d is false.
 */
package com.google.android.libraries.navigation.internal.vq;

final class q_2 {
   private final m_2 a;

   public q_2(m_2 controller) {
      super();
      this.a = controller;
   }

   public final void a(com.google.android.libraries.navigation.internal.uy.x_2 event) {
      com.google.android.libraries.navigation.internal.vp.u_2 target = event.a;
      if (target == null) {
         this.a.a.a();
      } else if (!this.a.d) {
         this.a.a.a(target);
      }
   }
}
