/*
 * Extends a tile overlay with focus handling. The constructor wraps the source factory in
 * FocusingTileSourceProvider, so each tile source is an sc.m_2, and a(rr.c_2) keeps that source as
 * focusListener. A focus state arrives through a(sc.k) and is stored and forwarded under
 * focusLock. During tile preparation the listener adds its own requests before the base overlay
 * runs. Afterwards each GL tile is flagged focused or not. While the overlay is active, e() and
 * g() register and remove visibilityFilter on the focus manager, and that filter reads the same
 * focus state.
 */
package com.google.android.libraries.navigation.internal.indoortile;

import com.google.android.libraries.navigation.internal.aae.ay;
import com.google.android.libraries.navigation.internal.polyline.bf;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.styledline.ao_2;
import com.google.android.libraries.navigation.internal.rm.w_2;
import com.google.android.libraries.navigation.internal.indoortile.h_2;
import com.google.android.libraries.navigation.internal.indoortile.r_2;
import com.google.android.libraries.navigation.internal.sv.c_2;
import com.google.android.libraries.navigation.internal.style2.aq;
import com.google.android.libraries.navigation.internal.style2.bw;
import com.google.android.libraries.navigation.internal.style2.by;
import com.google.android.libraries.navigation.internal.style2.cj_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public class IndoorTileOverlay extends r_2 implements com.google.android.libraries.navigation.internal.sc.o_2 {
   private static final com.google.android.libraries.navigation.internal.aai.d logger = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/so/f");
   /**
    * Key passed to the base tile store to derive focusedTiles on a tile miss.
    */
   private static final ac.r_2 baseKey = new ac.r_2("m", com.google.android.libraries.navigation.internal.aeh.u_2.GMM_VECTOR_BASE);
   /**
    * Set by casting the source given to a(rr.c_2); while it is null, focus states, extra requests
    * and request notifications are all ignored.
    */
   private com.google.android.libraries.navigation.internal.sc.m_2 focusListener;
   private com.google.android.libraries.navigation.internal.sc.k focusState;
   /**
    * Cached lazily in a(bw, long) and cleared whenever a(tf.c_2, ...) accepts an update, so the
    * next miss rebuilds it.
    */
   private volatile com.google.android.libraries.navigation.internal.sr.i_2 focusedTiles = null;
   private final Object focusLock = new Object();
   /**
    * Reused buffer, cleared at the start of each preparation pass before the listener fills it.
    */
   private final List<bw> focusedTilesList = new ArrayList<>();
   private final ao_2 focusManager;

   // Accepts features that carry the ad_2.R extension and none of whose segments match the current focus state.
   private final ay<bf> visibilityFilter = (
      (bf feature) -> {
         ap_2.h_2<bf, com.google.android.libraries.navigation.internal.adx.e> extension = com.google.android.libraries.navigation.internal.aef.ad_2.R;
         ap_2.h_2 checkedExtension = ap_2.a(extension);
         feature.a(checkedExtension);
         if (!feature.v.c(checkedExtension.d)) {
            return false;
         }
         // Features for which rf.m_2.u returns true are rejected even if they carry the extension.
         if (com.google.android.libraries.navigation.internal.rf.m_2.u(feature)) {
            return false;
         }
         ap_2.h_2 lookupExtension = ap_2.a(extension);
         feature.a(lookupExtension);
         // A missing value falls back to the extension default (lookupExtension.b); otherwise
         // lookupExtension.a converts the stored value.
         Object value = feature.v.a(lookupExtension.d);
         Iterator<com.google.android.libraries.navigation.internal.adx.d> segIter = ((com.google.android.libraries.navigation.internal.adx.e) (value
               == null ? lookupExtension.b : lookupExtension.a(value))).b.iterator();

         while (segIter.hasNext()) {
            com.google.android.libraries.geo.mapcore.api.model.k edgeId = com.google.android.libraries.geo.mapcore.api.model.k
                  .g(segIter.next().c);

            com.google.android.libraries.navigation.internal.sc.k focusState;
            // The state is re-read under the lock for each segment; a null state, or a segment
            // whose id k.g turns into null, never rejects the feature.
            synchronized (focusLock) {
               focusState = IndoorTileOverlay.this.focusState;
            }

            if (focusState != null && edgeId != null && focusState.b(edgeId)) {
               return false;
            }
         }
         return true;
      });

   public IndoorTileOverlay(fc.r_2 host,
         w_2 mapState, ac.r_2 overlayKey, by session,
         com.google.android.libraries.navigation.internal.tk.k runner, com.google.android.libraries.navigation.internal.ss.f_2 tileSpec, h_2 cache,
         com.google.android.libraries.navigation.internal.sr.d store,
         com.google.android.libraries.navigation.internal.pz.b_2 clock, ScheduledExecutorService executor,
         com.google.android.libraries.navigation.internal.tq.d stats, com.google.android.libraries.navigation.internal.rr.e sourceFactory, cj_2 config, int order, int capacity, ao_2 focusManager,
         com.google.android.libraries.navigation.internal.qz.m_2 renderConfig, ac.v_2 filter, boolean enabled,
         com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.rj.a_2> provider) {
      super(host,
            mapState, overlayKey, session, runner, tileSpec, cache, store, clock, executor, stats,
            new FocusingTileSourceProvider(sourceFactory, config),
            null, null,
            null, order, true,
            capacity, capacity, false, true, null, renderConfig, filter,
            enabled, provider);
      this.focusManager = focusManager;
   }

   /**
    * Reads the focused entry once from focusState.a(focusState.a). It then sets each tile's focus
    * flag by comparing that entry's a() with the tile's feature key. Tiles without a feature are
    * left untouched, and every tile with a feature is set to false when nothing is focused. Each
    * tile in the set must be an st.j_2 for the cast to succeed.
    */
   private final void updateFocusForGLTiles(Set<c_2> tiles) {
      com.google.android.libraries.navigation.internal.ld.e traceSection = com.google.android.libraries.navigation.internal.ld.d.a("IndoorTileOverlay.updateFocusForGLTiles");
      Throwable failure = null;

      try {
         synchronized (this.focusLock) {
            if (this.focusState == null) {
               return;
            }
         }

         com.google.android.libraries.navigation.internal.sd.b_2 focused;
         synchronized (this.focusLock) {
            com.google.android.libraries.navigation.internal.sc.k focusStateLocal = this.focusState;
            focused = focusStateLocal.a(focusStateLocal.a);
         }

         for (com.google.android.libraries.navigation.internal.sv.b_2 tile : tiles) {
            com.google.android.libraries.navigation.internal.sd.e feature = tile.b().d;
            if (feature != null) {
               boolean isFocused = focused != null && focused.a().equals(feature.a);
               ((com.google.android.libraries.navigation.internal.st.j_2) tile).b(isFocused);
            }
         }
      } catch (Throwable caught) {
         failure = caught;
         throw caught;
      } finally {
         if (traceSection != null) {
            if (failure == null) {
               traceSection.close();
            } else {
               try {
                  traceSection.close();
               } catch (Throwable closeFailure) {
                  ThrowableUtils.addSuppressed(failure, closeFailure);
               }
            }
         }

      }

   }

   @Override
   public final r_2 a(by session, com.google.android.libraries.navigation.internal.tk.k runner) {
      // Builds a copy for a new session. Only the tile spec is new; every other constructor
      // argument is reused. The original, unwrapped factory and config are taken back out of
      // FocusingTileSourceProvider, so the constructor does not wrap a wrapper.
      com.google.android.libraries.navigation.internal.ss.f_2 tileSpec = this.e_3.a(session, runner);
      IndoorTileOverlay copy = new IndoorTileOverlay(this.o,
            this.v, this.b, session, runner, tileSpec, this.n, this.r, this.g, this.q, this.d_3,
            ((FocusingTileSourceProvider) this.k_2).delegate, ((FocusingTileSourceProvider) this.k_2).focusConfig, this.f, this.a, this.focusManager,
            this.t, this.u, this.x, this.y);
      com.google.android.libraries.navigation.internal.sc.k state;
      synchronized (this.focusLock) {
         state = this.focusState;
      }

      // The current focus state carries over after copy.l(), but copy.a(state) stores nothing
      // unless the copy already has a focusListener.
      if (state != null) {
         copy.l();
         copy.a(state);
      }
      return copy;
   }

   @Override
   public final void e() {
      super.e();
      // Registration is paired with the removal in g(), so the filter is active only between these
      // two calls.
      this.focusManager.a(this.visibilityFilter);
   }

   @Override
   public final void g() {
      super.g();
      this.focusManager.b(this.visibilityFilter);
   }

   @Override
   public final c_2 a(bw request, long time) {
      // On a base miss, focusedTiles is built once from e_3.b() and baseKey. If e_3.b() returns
      // null, the lookup still runs with null, and the build is retried on the next miss.
      c_2 tile = super.a(request, time);
      if (tile == null) {
         if (this.focusedTiles == null) {
            com.google.android.libraries.navigation.internal.sr.i_2 base = this.e_3.b();
            if (base != null) {
               this.focusedTiles = base.a(baseKey);
            }
         }
         tile = this.e_3.a(request, time, this.focusedTiles);
      }
      return tile;
   }

   @Override
   public final void a(Set<bw> requests) {
      // The field is read once into a local so the null check and the call see the same listener.
      com.google.android.libraries.navigation.internal.sc.m_2 listener = this.focusListener;
      if (listener == null) {
         return;
      }
      listener.b(requests);
   }

   @Override
   public final void a(com.google.android.libraries.navigation.internal.tf.c_2 update, boolean enabled, aq details) {
      if (this.b(update, enabled, details)) {
         super.a(update, enabled, details);
         // The cached focusedTiles is dropped only when b(...) accepts the update and the base
         // overlay has applied it.
         this.focusedTiles = null;
      }
   }

   @Override
   public final void a(com.google.android.libraries.navigation.internal.rr.c_2 source) {
      // The cast assumes the source came from FocusingTileSourceProvider, which always returns an
      // sc.m_2.
      this.focusListener = (com.google.android.libraries.navigation.internal.sc.m_2) source;
      super.a(source);
   }

   @Override
   public final void a(com.google.android.libraries.navigation.internal.sc.k state) {
      if (this.focusListener == null) {
         return;
      }
      // State and listener change together under the lock, so the filter and tile updates never
      // see one without the other; o.h() runs after the lock is released.
      synchronized (this.focusLock) {
         this.focusState = state;
         this.focusListener.a(state);
      }
      this.o.h();
   }

   @Override
   public boolean a(List<bw> requests, int level, com.google.android.libraries.geo.mapcore.api.model.z_2 position, long time, Set<c_2> tiles) {
      this.focusedTilesList.clear();
      com.google.android.libraries.navigation.internal.sc.m_2 listener = this.focusListener;
      if (listener != null) {
         listener.a(this.focusedTilesList);
      }

      // The listener's extra requests are appended to the caller's list before the base pass, and
      // the focus flags are set on the resulting tiles afterwards.
      requests.addAll(this.focusedTilesList);
      boolean result = super.a(requests, level, position, time, tiles);
      this.updateFocusForGLTiles(tiles);
      return result;
   }

   // Wraps every tile source from the delegate factory in an sc.m_2 carrying the focus configuration.
   public static final class FocusingTileSourceProvider implements com.google.android.libraries.navigation.internal.rr.e {
      /**
       * Both fields are public so a(by, ...) can hand the unwrapped factory and config to a new
       * overlay.
       */
      public final com.google.android.libraries.navigation.internal.rr.e delegate;
      public final cj_2 focusConfig;

      public FocusingTileSourceProvider(com.google.android.libraries.navigation.internal.rr.e delegate, cj_2 focusConfig) {
         this.delegate = delegate;
         this.focusConfig = focusConfig;
      }

      @Override
      public final com.google.android.libraries.navigation.internal.rr.c_2 a(com.google.android.libraries.navigation.internal.aeh.u_2 type,
            int layer, boolean enabled) {
         com.google.android.libraries.navigation.internal.rr.c_2 source = this.delegate.a(type, layer, enabled);
         return new com.google.android.libraries.navigation.internal.sc.m_2(source, this.focusConfig);
      }
   }
}
