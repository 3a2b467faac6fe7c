/*
 * Turns the per-section assisted driving intervals of a trip into one list whose offsets count
 * from the start of the first section. create returns null depending on a check over the sections'
 * information fields. Otherwise buildIntervalList walks the sections in order. It adds the
 * previous section's path meters and seconds to running totals, then shifts each section's
 * intervals by those totals.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.navigation.internal.aag.cc_2;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.common.Link;
import com.google.android.libraries.navigation.internal.routing2.AddressInfo;
import com.google.android.libraries.navigation.internal.routing2.PathExtras;
import com.google.android.libraries.navigation.internal.routing2.RestrictionOrigin;
import com.google.android.libraries.navigation.internal.util.Diagnostics;

import java.util.Arrays;

/** A factory of Assisted Driving information. */
public final class AssistedDrivingInformationFactory {

  /** Create {@link AssistedDrivingInformation} object. Result might be null. */
  public static AssistedDrivingInformation create(TransitSection[] transitSections) {
    // The predicate flags sections whose information is null; when the check built from it over
    // the whole array passes, no merged object is made and the caller gets null.
    if (cc_2.a(Arrays.asList(transitSections))
        .b(input -> input.information == null)) {
      return null;
    }

    return AssistedDrivingInformation.create(buildIntervalList(transitSections));
  }

  private static dq<AssistedDrivingInterval> buildIntervalList(
      TransitSection[] transitSections) {
    dq.b_2<AssistedDrivingInterval> intervals = dq.g();
    // Running totals of the meters and seconds of every section before the current one; section 0
    // adds nothing, so its intervals keep their own offsets.
    int accumulatedMeters = 0;
    int accumulatedSeconds = 0;
    for (int i = 0; i < transitSections.length; i++) {
      if (i > 0) {
        // A section's length is read from the previous section's route.timestamp, and only when
        // the loop reaches the next section, so the last section's own length is never added.
        RestrictionOrigin path = transitSections[i - 1].route.timestamp;
        if (path == null) {
          path = RestrictionOrigin.DEFAULT_INSTANCE;
        }
        // Bit 4 of the path flags must be set for the meters to be used; without it the whole
        // build is dropped with dq.h() instead of returning intervals shifted by incomplete
        // totals.
        if ((path.flags & 4) == 0) {
          Diagnostics.log("Missing Path information for AD polylines");
          return dq.h();
        }
        AddressInfo pathInfo = path.addressInfo;
        if (pathInfo == null) {
          pathInfo = AddressInfo.DEFAULT_INSTANCE;
        }
        accumulatedMeters += pathInfo.meters;
        PathExtras pathExtras = path.extras;
        if (pathExtras == null) {
          pathExtras = PathExtras.DEFAULT_INSTANCE;
        }
        // Seconds come from the extras link when bit 1 of the extras flags is set; otherwise they
        // come from the path's own link, which then requires bit 8 of the path flags.
        if ((pathExtras.flags & 1) != 0) {
          if (path == null) {
            path = RestrictionOrigin.DEFAULT_INSTANCE;
          }
          PathExtras pathExtras2 = path.extras;
          if (pathExtras2 == null) {
            pathExtras2 = PathExtras.DEFAULT_INSTANCE;
          }
          Link parallelLink = pathExtras2.link;
          if (parallelLink == null) {
            parallelLink = Link.DEFAULT_INSTANCE;
          }
          accumulatedSeconds += parallelLink.seconds;
        } else {
          if ((path.flags & 8) == 0) {
            Diagnostics.log("Missing Path information for AD polylines");
            return dq.h();
          }
          if (path == null) {
            path = RestrictionOrigin.DEFAULT_INSTANCE;
          }
          Link extrasLink = path.link;
          if (extrasLink == null) {
            extrasLink = Link.DEFAULT_INSTANCE;
          }
          accumulatedSeconds += extrasLink.seconds;
        }
      }

      // Example: with a first section of 1000 m and 60 s, an interval of the second section at 50
      // m and 5 s is stored at 1050 m and 65 s; its lengths stay as they were.
      AssistedDrivingInformation ad = transitSections[i].information;
      if (ad != null) {
        for (AssistedDrivingInterval intervalShifted : ad.getAssistedDrivingIntervals()) {
          intervals.a(
              AssistedDrivingInterval.shift(
                  intervalShifted, accumulatedMeters, accumulatedSeconds));
        }
      }
    }
    return intervals.a();
  }
}
