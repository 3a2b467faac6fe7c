/*
 * Sends the tracker's queued location lists to a JumpDistanceLogger built on the same sink, and
 * writes an enabled or disabled code to the sink. Each apply method logs one list pair twice,
 * under two pairs of nj.b_2 keys, with the first key of each pair going with the first list. A
 * null sink turns every method into a no-op, although the JumpDistanceLogger is still constructed.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.eo.g_2;
import com.google.android.libraries.navigation.internal.clearcut.ar;
import com.google.android.libraries.navigation.internal.ni.b_2;
import com.google.android.libraries.navigation.internal.ni.c_2;

import java.util.List;

public class NavigationEventLogger {
   private static final d logger;
   private final c_2 metricSink;
   private final JumpDistanceLogger jumpLogger;

   static {
      logger = d.a("com/google/android/apps/gmm/location/navigation/ap");
   }

   public NavigationEventLogger(c_2 metricSink) {
      this.metricSink = metricSink;
      this.jumpLogger = new JumpDistanceLogger(metricSink);
   }

   /**
    * Called with the tracker's snap lists; logged first under keys n and m, then under g and f.
    */
   public void applyPrimaryLists(List<g_2> pairedLocations, List<g_2> pairedRawLocations) {
      if (this.metricSink != null) {
         this.jumpLogger.logJumps(pairedLocations, com.google.android.libraries.navigation.internal.nj.b_2.n, pairedRawLocations, com.google.android.libraries.navigation.internal.nj.b_2.m);
         this.jumpLogger.logJumps(pairedLocations, com.google.android.libraries.navigation.internal.nj.b_2.g, pairedRawLocations, com.google.android.libraries.navigation.internal.nj.b_2.f);
      }

   }

   /**
    * Called with the tracker's pending lists; logged first under keys l and k, then under e and d.
    */
   public void applySecondaryLists(List<g_2> summaryLocations, List<g_2> summaryRawLocations) {
      if (this.metricSink != null) {
         this.jumpLogger.logJumps(summaryLocations, com.google.android.libraries.navigation.internal.nj.b_2.l, summaryRawLocations, com.google.android.libraries.navigation.internal.nj.b_2.k);
         this.jumpLogger.logJumps(summaryLocations, com.google.android.libraries.navigation.internal.nj.b_2.e, summaryRawLocations, com.google.android.libraries.navigation.internal.nj.b_2.d);
      }

   }

   /**
    * Passes the ToggleState code to b() on the ar returned for key a: 0 when enabled, 1 when
    * disabled. The tracker calls this on every indoor-state event.
    */
   public void setEnabled(boolean enabled) {
      b_2 sink = this.metricSink;
      if (sink != null) {
         if (enabled) {
            ((ar) sink.a(com.google.android.libraries.navigation.internal.nj.b_2.a)).b(ToggleState.ENABLED.value);
         } else {
            ((ar) sink.a(com.google.android.libraries.navigation.internal.nj.b_2.a)).b(ToggleState.DISABLED.value);
         }

      }
   }

   /**
    * The logged number is the explicit value field, not the ordinal, so reordering the constants
    * does not change the codes written.
    */
   public static enum ToggleState {
      ENABLED(0),
      DISABLED(1);

      public final int value;

      private ToggleState(int value) {
         this.value = value;
      }
   }
}
