/*
 * Load sink that JamIncidentsOverlay attaches to each polyline layer set. When a result arrives it
 * posts the step with an absent position to the overlay's LoadListener on the callback executor,
 * and skips this when the listener is null.
 */
package com.google.android.libraries.navigation.internal.routecallout;

import com.google.android.libraries.navigation.internal.aae.Absent;
import com.google.android.libraries.navigation.internal.aae.Optional;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule;
import com.google.android.libraries.navigation.internal.styledline.AbstractSink;

import java.util.concurrent.Executor;

final class VertexLoadCallback extends AbstractSink {
   private final JamIncidentsOverlay overlay;
   private final RestrictionSchedule schedule;

   public VertexLoadCallback(JamIncidentsOverlay overlay, RestrictionSchedule schedule) {
      super();
      this.overlay = overlay;
      this.schedule = schedule;
   }

   private final void notifyListener() {
      JamIncidentsOverlay overlay = this.overlay;
      LoadListener listener = overlay.listener;
      if (listener != null) {
         Executor executor = overlay.callbackExecutor;
         RestrictionSchedule schedule = this.schedule;
         // A polyline has no label position, so the listener always gets Absent. It is cast
         // because the instance is not typed for LabelPosition.
         executor.execute(() -> listener.onLoaded(schedule, (Optional) Absent.INSTANCE));
      }

   }

   @Override
   public final void onResult(Object result) {
      this.notifyListener();
   }
}
