/*
 * Immutable holder that pairs a step with its link, geometry polyline, a set of Long timestamps
 * and a boolean flag. The constructor stores each argument exactly as given, with no checks.
 */
package com.google.android.libraries.navigation.internal.routecallout;

import com.google.android.libraries.navigation.internal.aag.ImmutableSet;
import com.google.android.libraries.navigation.internal.abu.Link;
import com.google.android.libraries.navigation.internal.ac.Polyline;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule;

final class StepSnapshot {
   public final RestrictionSchedule schedule;
   public final Link link;
   public final Polyline geometry;
   public final ImmutableSet<Long> timestamps;
   public final boolean flag;

   public StepSnapshot(RestrictionSchedule schedule, Link link, Polyline geometry, ImmutableSet<Long> timestamps, boolean flag) {
      super();
      this.schedule = schedule;
      this.link = link;
      this.geometry = geometry;
      this.timestamps = timestamps;
      this.flag = flag;
   }
}
