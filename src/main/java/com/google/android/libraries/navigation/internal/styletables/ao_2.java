/*
 * Declares creation, registration and removal-style operations for styled shapes and items on bf
 * features. It also holds a shared no-op handler. Most operations come in a and b or b and c pairs
 * that take the same argument type, so callers must pair them by name.
 */
package com.google.android.libraries.navigation.internal.styletables;

import ac.v0_2;

import com.google.android.libraries.navigation.internal.polyline.co_2;
import com.google.android.libraries.navigation.internal.polyline.dq;

public interface ao_2 {
   /**
    * Shared an_2 instance. Pass it where a bk_2 is required but nothing should happen; its test
    * always answers false.
    */
   bk_2<com.google.android.libraries.navigation.internal.aef.bf, v0_2> a = new an_2();

   @Deprecated
   ap_2 a(long id, double x, double y);

   @Deprecated
   ap_2 a(com.google.android.libraries.geo.mapcore.api.model.z_2 position);

   /**
    * Non-deprecated form of the position-based a, taking a co_2 style as well.
    */
   ap_2 a(co_2 style, com.google.android.libraries.geo.mapcore.api.model.z_2 position);

   n_2 a(com.google.android.libraries.navigation.internal.aef.bf feature, dq params);

   /**
    * a(ay) and b(ay) take the same predicate type, so only the method name tells their roles
    * apart.
    */
   void a(com.google.android.libraries.navigation.internal.aae.ay<com.google.android.libraries.navigation.internal.aef.bf> predicate);

   void a(aj_2 listener);

   void a(ap_2 shape);

   /**
    * Handlers for s_2 items go through a and c. Handlers for bf features go through b and d.
    */
   void a(bk_2<s_2, v0_2> handler);

   void a(s_2 item);

   /**
    * Takes two v_2 endpoints and two floats, in that order.
    */
   void a(v_2 start, v_2 end, float first, float second);

   /**
    * a, b and c each take a bf feature and dq params, and they return n_2, s_2 and v_2
    * respectively.
    */
   s_2 b(com.google.android.libraries.navigation.internal.aef.bf feature, dq params);

   void b(com.google.android.libraries.navigation.internal.aae.ay<com.google.android.libraries.navigation.internal.aef.bf> predicate);

   void b(aj_2 listener);

   void b(bk_2<com.google.android.libraries.navigation.internal.aef.bf, v0_2> handler);

   void b(s_2 item);

   v_2 c(com.google.android.libraries.navigation.internal.aef.bf feature, dq params);

   void c(bk_2<s_2, v0_2> handler);

   void c(s_2 item);

   void d(bk_2<com.google.android.libraries.navigation.internal.aef.bf, v0_2> handler);
}
