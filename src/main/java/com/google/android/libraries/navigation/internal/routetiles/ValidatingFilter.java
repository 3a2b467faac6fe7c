/*
 * Adapts each call to one ac_2 validator. The point obtained from az.a on entry.a() is passed
 * along with the context, the entry, a fixed filter chain and the callback. The validator's
 * boolean is returned unchanged. The chain and validator are created once per instance and reused
 * for every call.
 */
package com.google.android.libraries.navigation.internal.routetiles;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.sz.ac_2;
import com.google.android.libraries.navigation.internal.sz.m_2;
import com.google.android.libraries.navigation.internal.sz.t_2;

final class ValidatingFilter implements com.google.android.libraries.navigation.internal.sz.l_2 {
   private final ac_2 validator;
   private final m_2 filterChain;

   @Override
   public final boolean a(com.google.android.libraries.navigation.internal.rd.n_2 context,
         com.google.android.libraries.navigation.internal.sz.n_2 entry,
         com.google.android.libraries.navigation.internal.sz.o_2 callback) {
      com.google.android.libraries.geo.mapcore.api.model.z_2 point = az.a(entry.a());
      return this.validator.a(context, entry, this.filterChain, point, callback);
   }

   public ValidatingFilter() {
      super();
      this.validator = new ac_2();
      // The chain is assembled on an ad_2 from z_2, t_2 and q_2 in that order, then closed with
      // a().
      this.filterChain = new com.google.android.libraries.navigation.internal.sz.ad_2()
            .a(new com.google.android.libraries.navigation.internal.sz.z_2()).a(new t_2())
            .a(new com.google.android.libraries.navigation.internal.sz.q_2()).a();
   }
}
