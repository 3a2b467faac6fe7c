/*
 * Keeps a renderer in step with the map state held in the data source's A field. c() attaches: it
 * sets the polyline render type, starts the focus manager, seeds the focus tracker from the
 * current map state and hands refreshCallback to the update scheduler. Each refreshFocus pass
 * reads the map state again. When the tracker reports a change, the pass updates the focus
 * manager. It then pushes the tracker's state to the renderer and hands the callback back. h() and
 * g() detach, and every method that touches shared state is synchronized on the instance.
 */
package com.google.android.libraries.navigation.internal.indoortile;

import com.google.android.libraries.geo.mapcore.renderer.cp_2;
import com.google.android.libraries.geo.mapcore.renderer.ec_2;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.rm.w_2;
import com.google.android.libraries.navigation.internal.indoortile.a_2;
import com.google.android.libraries.navigation.internal.indoortile.ag_2;
import com.google.android.libraries.navigation.internal.indoortile.ai_2;
import com.google.android.libraries.navigation.internal.indoortile.i_2;
import com.google.android.libraries.navigation.internal.indoortile.l_2;
import com.google.android.libraries.navigation.internal.indoortile.q_2;
import com.google.android.libraries.navigation.internal.style2.ap_2;

public final class GlTileFocusController extends a_2 {
   private final i_2 focusTracker = new i_2();
   /**
    * A single method reference, so every handoff to updateScheduler.b passes the same Runnable
    * instance.
    */
   private final Runnable refreshCallback = this::refreshFocus;
   /**
    * Set by c() and cleared by h(); refreshFocus returns immediately while it is false.
    */
   private boolean attached = false;
   
   private final ag_2 focusManager;
   
   private final fc.r_2 dataSource;
   
   private final cp_2 renderType;
   
   private final l_2 renderer;
   
   private final com.google.android.libraries.navigation.internal.qz.o_2 updateScheduler;

   public GlTileFocusController(ap_2[] layerSpecs, q_2 source, fc.r_2 dataSource, com.google.android.libraries.navigation.internal.qz.o_2 updateScheduler) {
      this.renderer = source;
      this.dataSource = dataSource;
      this.updateScheduler = updateScheduler;
      this.focusManager = new ai_2(source, layerSpecs);
      this.renderType = cp_2.POLYLINE;
   }

   public final synchronized void resetFocus() {
      // The map state goes through az.a first; when the result is null the whole reset is skipped,
      // including the scheduler calls.
      w_2 map = az.a((w_2) this.dataSource.A);
      if (map != null) {
         // renderer.b is raised before the map state and tracker state are pushed and renderer.a()
         // runs.
         this.renderer.b = true;
         this.renderer.a(map, this.focusTracker.a);
         this.renderer.a();
         this.updateScheduler.b(this.refreshCallback);
         this.updateScheduler.a();
      }
   }

   @Override
   public final synchronized void c() {
      this.renderer.a(this.renderType);
      this.focusManager.a();
      this.attached = true;
      w_2 map = (w_2) this.dataSource.A;
      if (map != null) {
         // Only here is the map state replaced by map.b(), and only when ec_2.h() is false;
         // resetFocus and refreshFocus use az.a instead.
         if (!ec_2.h()) {
            map = map.b();
         }
         // The focus manager is fed only when the tracker's a(map) returns true, while the
         // renderer gets the tracker's state either way.
         if (this.focusTracker.a(map)) {
            this.focusManager.a(map, this.focusTracker);
         }
         this.renderer.a(map, this.focusTracker.a);
      }
      // The callback is handed over even when no map state exists yet, so a later refresh can pick
      // one up.
      this.updateScheduler.b(this.refreshCallback);
      this.updateScheduler.a();
   }

   public final synchronized void pauseUpdates() {
      this.renderer.e();
      this.updateScheduler.a();
   }

   @Override
   public final synchronized void h() {
      this.renderer.c();
      this.attached = false;
   }

   public final synchronized void refreshFocus() {
      if (!this.attached) {
         return;
      }
      // A callback already queued when h() runs ends at the attached check above without touching
      // the renderer.
      w_2 map = az.a((w_2) this.dataSource.A);
      if (map != null) {
         if (this.focusTracker.a(map)) {
            this.focusManager.a(map, this.focusTracker);
            this.updateScheduler.a();
         }

         this.renderer.a(map, this.focusTracker.a);
         // The callback is handed back on each pass that finds a map state, and passes that find
         // none stop handing it back.
         this.updateScheduler.b(this.refreshCallback);
      }
   }

   @Override
   public final void e() {
      this.updateScheduler.a();
   }

   @Override
   public final void g() {
      // Detaching through g() behaves exactly like h().
      this.h();
   }
}
