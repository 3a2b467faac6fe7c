/*
 * Load sink that JamIncidentsOverlay attaches to each marker label. On any result it posts the
 * step and the label's position to the overlay's LoadListener, using the overlay's callback
 * executor. It does nothing when no listener is set.
 */
package com.google.android.libraries.navigation.internal.routecallout;

import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule;
import com.google.android.libraries.navigation.internal.styledline.AbstractSink;
import com.google.android.libraries.navigation.internal.styledline.Label;

import java.util.concurrent.Executor;

final class MarkerLoadCallback extends AbstractSink {
   private final JamIncidentsOverlay overlay;
   private final RestrictionSchedule schedule;
   private final Label label;

   public MarkerLoadCallback(JamIncidentsOverlay overlay, RestrictionSchedule schedule, Label label) {
      super();
      this.overlay = overlay;
      this.schedule = schedule;
      this.label = label;
   }

   private final void notifyListener() {
      JamIncidentsOverlay overlay = this.overlay;
      LoadListener listener = overlay.listener;
      if (listener != null) {
         Executor executor = overlay.callbackExecutor;
         RestrictionSchedule schedule = this.schedule;
         Label label = this.label;
         // The label position is read when the executor runs the task, not when the result
         // arrives.
         executor.execute(() -> listener.onLoaded(schedule, label.getPosition()));
      }

   }

   @Override
   public final void onResult(Object result) {
      this.notifyListener();
   }
}
