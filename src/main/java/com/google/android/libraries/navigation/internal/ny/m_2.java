/*
 * Queues downloads of keyed files and records them in a file store. The factory shares one
 * PriorityBlockingQueue between the m_2 facade and its a_2 worker, then starts the worker, which
 * resubmits itself to its executor after each request. Adding a request whose key is already
 * pending prunes some queued entries. The worker takes one request, skips keys the store already
 * holds, and otherwise writes through a chosen q_2 writer and registers the path. It reports NOW
 * requests to the listener. Lookups and registrations both use the p_2 descriptor from the static
 * a(config, key, preferences).
 */
package com.google.android.libraries.navigation.internal.ny;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.kr.aj_2;
import com.google.android.libraries.navigation.internal.util.o_2;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;

public class m_2 implements com.google.android.libraries.navigation.internal.nz.b_2 {
   public static final com.google.android.libraries.navigation.internal.aai.d a = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/ny/m");
   /**
    * Empty template for toArray, so that the snapshot comes back as a c_2 array.
    */
   public static final com.google.android.libraries.navigation.internal.nz.c_2[] b = new com.google.android.libraries.navigation.internal.nz.c_2[0];
   private final Application c;
   private final u_2 e;
   private final com.google.android.libraries.navigation.internal.js.h_2 d_3;
   private final com.google.android.libraries.navigation.internal.vn.c_2 g;
   /**
    * Shared with worker f; requests cleared from here are never taken, so they never get a
    * listener callback.
    */
   private final PriorityBlockingQueue<com.google.android.libraries.navigation.internal.nz.c_2> i;
   private final m_2.a_2 f;
   private final com.google.android.libraries.navigation.internal.ur.q_2 h;

   private m_2(Application application, u_2 fileStore, com.google.android.libraries.navigation.internal.js.h_2 config,
         com.google.android.libraries.navigation.internal.vn.c_2 stats,
         PriorityBlockingQueue<com.google.android.libraries.navigation.internal.nz.c_2> queue, m_2.a_2 worker,
         com.google.android.libraries.navigation.internal.ur.q_2 preferences) {
      this.c = application;
      this.e = fileStore;
      this.d_3 = config;
      this.g = stats;
      this.i = queue;
      this.f = worker;
      this.h = preferences;
   }

   /**
    * The worker's loop executor comes from executorProvider, and callbackExecutor carries listener
    * calls. The worker is started before the cache is returned, so a request can be processed as
    * soon as it is queued.
    */
   public static m_2 a(Application application, com.google.android.libraries.navigation.internal.agw.a_2<Executor> executorProvider,
         Executor executor, Executor callbackExecutor, com.google.android.libraries.navigation.internal.nz.b_2.b_3 listener,
         x_2 pathResolver, u_2 fileStore, com.google.android.libraries.navigation.internal.ur.q_2 preferences,
         com.google.android.libraries.navigation.internal.js.h_2 config,
         com.google.android.libraries.navigation.internal.je.e eventBus,
         com.google.android.libraries.navigation.internal.vn.c_2 stats,
         com.google.android.libraries.navigation.internal.jy.a_2 networkState, aj_2 secondarySource,
         com.google.android.libraries.navigation.internal.ob.a_2 primarySource) {
      PriorityBlockingQueue<com.google.android.libraries.navigation.internal.nz.c_2> queue = new PriorityBlockingQueue<>();
      m_2.a_2 worker = new m_2.a_2(application, queue, listener, pathResolver, config, fileStore,
            a(executorProvider, executor), callbackExecutor, stats,
            i_2.a(config, eventBus, preferences, primarySource),
            h_2.a(secondarySource, executor, config, preferences), networkState, preferences);
      m_2 cache = new m_2(application, fileStore, config, stats, queue, worker, preferences);
      worker.b();
      return cache;
   }

   /**
    * Builds the descriptor that the file store is keyed by: the key, the default locale read on
    * each call, the version from config.R().e and source NETWORK. Field d is set from
    * preferences.a() only when preferences.d() is true.
    */
   public static p_2 a(com.google.android.libraries.navigation.internal.js.h_2 config, n_2 key,
         com.google.android.libraries.navigation.internal.ur.q_2 preferences) {
      int version = config.R().e;
      s_2 builder = new s_2();
      builder.a = key;
      builder.b = Locale.getDefault();
      builder.e = version;
      builder.c = r_2.NETWORK;
      if (preferences.d()) {
         builder.d = preferences.a();
      }
      return builder.a();
   }

   @Override
   public final File a(n_2 key) {
      // Returns whatever the store maps to this descriptor; the worker treats null as not cached.
      return this.e.a(a(this.d_3, key, this.h));
   }

   private static Executor a(com.google.android.libraries.navigation.internal.agw.a_2<Executor> executorProvider, Executor executor) {
      return executorProvider.a();
   }

   @Override
   public void a() {
      // Drops pending requests only; a request the worker has already taken still runs.
      this.i.size();
      this.i.clear();
   }

   @Override
   public final void a(boolean full) {
      // h() runs on every call, g() only when full is true.
      this.g.h();
      if (full) {
         this.g.g();
      }
   }

   @Override
   public void a(com.google.android.libraries.navigation.internal.nz.c_2 request) {
      this.f.a(az.a(request));
   }

   @Override
   public void a(Locale locale) {
      throw new UnsupportedOperationException("Not implemented");
   }

   /**
    * Runnable that processes one queued request per run and then resubmits itself to executor g.
    */
   public static class a_2 implements Runnable {
      private final Application a;
      private final PriorityBlockingQueue<com.google.android.libraries.navigation.internal.nz.c_2> b;
      private final com.google.android.libraries.navigation.internal.nz.b_2.b_3 c;
      private final x_2 d;
      private final com.google.android.libraries.navigation.internal.js.h_2 e;
      private final u_2 f;
      private final Executor g;
      private final Executor h;
      private final com.google.android.libraries.navigation.internal.vn.c_2 i;
      private final q_2 j;
      private final q_2 k;
      private final com.google.android.libraries.navigation.internal.jy.a_2 l;
      private final com.google.android.libraries.navigation.internal.ur.q_2 m;

      public a_2(Application application, PriorityBlockingQueue<com.google.android.libraries.navigation.internal.nz.c_2> queue,
            com.google.android.libraries.navigation.internal.nz.b_2.b_3 listener, x_2 pathResolver,
            com.google.android.libraries.navigation.internal.js.h_2 config, u_2 fileStore, Executor ioExecutor,
            Executor callbackExecutor, com.google.android.libraries.navigation.internal.vn.c_2 stats,
            q_2 primaryWriter, q_2 secondaryWriter,
            com.google.android.libraries.navigation.internal.jy.a_2 networkState,
            com.google.android.libraries.navigation.internal.ur.q_2 preferences) {
         this.a = application;
         this.b = queue;
         this.c = listener;
         this.d = pathResolver;
         this.e = config;
         this.f = fileStore;
         this.g = ioExecutor;
         this.h = callbackExecutor;
         this.i = stats;
         this.j = primaryWriter;
         this.k = secondaryWriter;
         this.l = networkState;
         this.m = preferences;
      }

      /**
       * For example, with config.R().m set and a key whose a() is non-null, the secondary writer k
       * is used; in every other case the primary writer j is used.
       */
      private final q_2 a(n_2 key) {
         if (this.e.R().m && key.a() != null) {
            return this.k;
         }
         return this.j;
      }

      public final void b() {
         this.g.execute(this);
      }

      @Override
      public void run() {
         try {
            this.a();
         } catch (InterruptedException e) {
            o_2.b("Interrupted while waiting for an element in the queue.", e);
         }
         this.g.execute(this);
      }

      /**
       * True when the store already holds a file for this key's descriptor.
       */
      private final boolean b(n_2 key) {
         return this.f.a(m_2.a(this.e, key, this.m)) != null;
      }

      /**
       * Registers the written file at path under the descriptor; true when the store returns
       * non-null.
       */
      private boolean b(n_2 key, String path) {
         File file = new File(path);
         return this.f.a(m_2.a(this.e, key, this.m), file) != null;
      }

      public final void a(com.google.android.libraries.navigation.internal.nz.c_2 request) {
         this.b.add(request);
         com.google.android.libraries.navigation.internal.nz.c_2[] pending = az.a(this.b.toArray(m_2.b));
         int removeIndex = 0;
         int index = 0;
         // When the same key is already pending, prune entries whose b sorts before the new
         // request's and whose c does not exceed that of the pending one.
         while (index < pending.length) {
            // The snapshot includes the new request, so it is skipped while looking for a pending
            // entry with an equal key; without such an entry nothing is pruned.
            if (pending[index] == request || !pending[index].a.equals(request.a)) {
               index++;
               continue;
            }
            com.google.android.libraries.navigation.internal.nz.c_2 duplicate = pending[index];
            for (; removeIndex < pending.length; removeIndex++) {
               // The scan starts from the first pending entry and covers all of them, not only
               // those with the same key. The new request compares equal to itself, so it is never
               // removed. For example, if a queued entry's b sorts before the new request's b and
               // its c is 2 while the duplicate's c is 3, it is removed; with c of 4 it stays.
               if (pending[removeIndex].b.compareTo(request.b) < 0 && pending[removeIndex].c <= duplicate.c) {
                  this.b.remove(pending[removeIndex]);
               }
            }
            break;
         }
      }

      public void a() throws InterruptedException {
         // Blocks until a request is available; the queue hands out its least element by c_2's
         // ordering.
         com.google.android.libraries.navigation.internal.nz.c_2 request = this.b.take();
         if (request == null) {
            return;
         }
         n_2 key = request.a;
         // The target path is resolved again for each request.
         String absolutePath = this.d.a().getAbsolutePath();
         boolean cached = this.b(key);
         boolean success = true;
         // Because of the short-circuit, a cached key is never written, and registration below
         // runs only after a successful write.
         boolean written = !cached && this.a(key, absolutePath);
         // Success stays true when the key is cached; otherwise both the write and the
         // registration must succeed.
         if (!cached && (!written || !this.b(key, absolutePath))) {
            success = false;
         }
         // Only NOW requests get a listener callback, delivered on callbackExecutor h with the key
         // and the result.
         if (request.b == com.google.android.libraries.navigation.internal.nz.b_2.a_2.NOW) {
            final boolean result = success;
            this.h.execute(() -> this.c.a(key, result));
         }
      }

      public boolean a(n_2 key, String path) {
         // Writes only when c() is true, that is when l.a() is false; otherwise returns false
         // without touching stats.
         if (this.c()) {
            this.i.e();
            this.i.d();
            q_2 writer = this.a(key);
            this.i.d(key.b());
            boolean written = writer.a(key, path);
            this.i.c(key.b());
            return written;
         }
         return false;
      }

      private boolean c() {
         return !this.l.a();
      }
   }
}
