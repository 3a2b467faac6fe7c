/*
 * Called with a step once its marker label or polyline has loaded. The position comes from the
 * label for markers and is Absent for polylines.
 */
package com.google.android.libraries.navigation.internal.routecallout;

import com.google.android.libraries.navigation.internal.aae.Optional;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule;
import com.google.android.libraries.navigation.internal.ms.LabelPosition;

public interface LoadListener {
   void onLoaded(RestrictionSchedule schedule, Optional<LabelPosition> position);
}
