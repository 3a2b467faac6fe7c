/*
 * Callback adapter that forwards an RPC outcome to a br target: a failure is passed on as its
 * status wrapped in a ke.q_2, and a success as the response cast to fi_2.
 */
package com.google.android.libraries.navigation.internal.ny;

import com.google.android.libraries.navigation.internal.abh.br;
import com.google.android.libraries.navigation.internal.clientproto.fi_2;
import com.google.android.libraries.navigation.internal.rpc.o_2;

final class j_2 implements com.google.android.libraries.navigation.internal.ke.e {
   private final br a;

   @Override
   public final void a(com.google.android.libraries.navigation.internal.ke.j_2 request, o_2 status) {
      this.a.a(new com.google.android.libraries.navigation.internal.ke.q_2(status));
   }

   private final void a(fi_2 message) {
      this.a.a(message);
   }

   @Override
   public final void a(com.google.android.libraries.navigation.internal.ke.j_2 request, Object response) {
      // A response of any other type throws ClassCastException here.
      this.a((fi_2) response);
   }

   public j_2(br target) {
      this.a = target;
   }
}
