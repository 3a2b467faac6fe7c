/*
 * Connects event bus e and executor f to x_2 a and e b. b() runs on the executor: it registers r_2
 * handler g and q_2 handler h on the bus, then calls a.a() and b.b(), in that order. a() calls
 * t_2.a and v_2.a, also on the executor, each with the bus and one handler. Intents go to a before
 * b, while b(Intent) asks only a. Field d is shared with the handlers: r_2 writes it and q_2 reads
 * it.
 */
package com.google.android.libraries.navigation.internal.vq;

import android.content.Intent;

import com.google.android.libraries.navigation.internal.aae.az;

import java.io.PrintWriter;
import java.util.concurrent.Executor;

public final class m_2 implements com.google.android.libraries.navigation.internal.uw.a_2, com.google.android.libraries.navigation.internal.vs.a_2 {
   public final e b;
   public final x_2 a;
   private final com.google.android.libraries.navigation.internal.je.e e;
   private final Executor f;
   private final r_2 g;
   private final q_2 h;
   public final com.google.android.libraries.navigation.internal.js.h_2 c;
   public boolean d;

   public m_2(
      com.google.android.libraries.navigation.internal.je.e eventBus, Executor executor, e content, x_2 session, com.google.android.libraries.navigation.internal.js.h_2 settings
   ) {
      super();
      this.g = new r_2(this);
      this.h = new q_2(this);
      this.e = az.a(eventBus);
      this.f = az.a(executor);
      this.a = session;
      this.b = content;
      this.c = settings;
   }

   /**
    * Prints a header line, then b's output indented by two more spaces.
    */
   @Override
   public final void a(String prefix, PrintWriter writer) {
      writer.println(prefix + "NotificationController:");
      this.b.a(prefix + "  ", writer);
   }

   @Override
   public final void b() {
      this.f.execute(() -> {
         this.e.a(this.g);
         this.e.a(this.h);
         this.a.a();
         this.b.b();
      });
   }

   @Override
   public final boolean b(Intent intent) {
      return this.a.b(intent);
   }

   @Override
   public final void a() {
      this.f.execute(() -> {
         t_2.a(this.e, this.g);
         v_2.a(this.e, this.h);
      });
   }

   @Override
   public final void a(Intent intent) {
      this.a.a(intent);
      this.b.a(intent);
   }
}
