/*
 * Hit-tests a screen point for an overlay by clearing the result and then, while holding the lock
 * of the overlay's pick object, handing the point to the picker inside its holder.
 */
package com.google.android.libraries.navigation.internal.ry;

import com.google.android.libraries.navigation.internal.polyline.a_2;
import com.google.android.libraries.navigation.internal.styledline.ah_2;
import com.google.android.libraries.navigation.internal.labels2.af_2;

// Hit-tests a point against an overlay's renderer, if it has one.
final class cf_2 implements ah_2 {

  public cf_2() {}

  @Override
  public final boolean a(
      com.google.android.libraries.navigation.internal.rd.n_2 overlay,
      float x,
      float y,
      a_2.a_3 alignment,
      com.google.android.libraries.navigation.internal.sl.b_2 result) {
    // The overlay must be an ad_2, otherwise the cast throws.
    com.google.android.libraries.navigation.internal.sg.aj_2 pick = ((ad_2) overlay).e;
    // The result is zeroed before any check, so it reads all zeros whenever false is returned.
    result.a(0.0f, 0.0f, 0.0f, 0.0f);
    synchronized (pick.b) {
      af_2 holder = pick.a;
      // Returns false when either the holder or its picker is null; true means the picker filled
      // the result.
      if (holder == null) {
        return false;
      }
      com.google.android.libraries.navigation.internal.sj.a_2 picker = holder.a;
      if (picker == null) {
        return false;
      }
      picker.a(x, y, alignment, result);
      return true;
    }
  }
}
