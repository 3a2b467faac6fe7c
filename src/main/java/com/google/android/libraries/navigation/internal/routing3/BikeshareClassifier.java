/*
 * Classifies a trip as dockless bikeshare, docked bikeshare or neither by testing flag bits in its
 * proto settings. getBikeshareType first requires the restriction origin's travel mode to be
 * BIKESHARING. It then tries the trip status origin, then its destination, then each transit
 * subsection in order, and returns on the first match. The predicates read absent sub-messages as
 * default instances.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.navigation.internal.routing2.DockedBikeshareSettings;
import com.google.android.libraries.navigation.internal.routing2.DocklessBikeshareSettings;
import com.google.android.libraries.navigation.internal.routing2.Location;
import com.google.android.libraries.navigation.internal.routing2.NavigationUpdate;
import com.google.android.libraries.navigation.internal.routing2.RestrictionOrigin;
import com.google.android.libraries.navigation.internal.routing2.TripStatus;
import com.google.android.libraries.navigation.internal.travel.NavigationSettings;

/** 提供用于确定给定行程是否使用自行车共享的方法。 */
public final class BikeshareClassifier {
  public static BikeshareType getBikeshareType(TripInfo tripInfo) {
    // A travel mode number that forNumber does not map gives null. That null is treated as DRIVE
    // and so yields NONE.
    NavigationSettings settings =
        NavigationSettings.forNumber(
            tripInfo.proto.restrictionOrigin == null
                    ? RestrictionOrigin.DEFAULT_INSTANCE.travelMode
                    : tripInfo.proto.restrictionOrigin.travelMode);

    if ((settings == null ? NavigationSettings.DRIVE : settings)
        != NavigationSettings.BIKESHARING) {
      return BikeshareType.NONE;
    }

    TripStatus tripStatus =
        tripInfo.proto.restrictionOrigin == null
            ? RestrictionOrigin.DEFAULT_INSTANCE.tripStatus
            : tripInfo.proto.restrictionOrigin.tripStatus;

    // Dockless settings on the origin are checked before docked settings on the destination, so a
    // trip matching both is reported as DOCKLESS_BIKESHARING.
    DocklessBikeshareSettings docklessOrigin =
        tripStatus == null ? TripStatus.DEFAULT_INSTANCE.origin : tripStatus.origin;
    if (isDocklessBikeshareSettings(
        docklessOrigin == null ? DocklessBikeshareSettings.DEFAULT_INSTANCE : docklessOrigin)) {
      return BikeshareType.DOCKLESS_BIKESHARING;
    }

    // 检查行程是否有有桩自行车共享的目的地设置。
    DockedBikeshareSettings dockedDestination =
        tripStatus == null ? TripStatus.DEFAULT_INSTANCE.destination : tripStatus.destination;
    if (isDockedBikeshareSettings(
        dockedDestination == null ? DockedBikeshareSettings.DEFAULT_INSTANCE : dockedDestination)) {
      return BikeshareType.DOCKED_BIKESHARING;
    }

    // Subsections are scanned in section order, and within each one dockless is tested before
    // docked. The first subsection that matches either one decides the type.
    for (TransitSection section : tripInfo.sections) {
      for (TransitSubsection subsection : section.getSubsections()) {
        if (isDocklessBikeshareSettings(subsection.getDocklessSettings())) {
          return BikeshareType.DOCKLESS_BIKESHARING;
        } else if (isDockedBikeshareSettings(subsection.getDockedSettings())) {
          return BikeshareType.DOCKED_BIKESHARING;
        }
      }
    }

    return BikeshareType.NONE;
  }

  /**
   * Returns true only when bit 1 of flags is set, the location passes StrokeStyle2.isValid, and
   * both pickup and dropoff carry bits 2 and 8.
   */
  private static boolean isDockedBikeshareSettings(DockedBikeshareSettings settings) {
    if ((settings.flags & 1) == 0
        || !StrokeStyle2.isValid(
            settings.location == null ? Location.DEFAULT_INSTANCE : settings.location)) {
      return false;
    }

    // 检查取车点和还车点。
    if (!hasDockedPlacementFlags(
            settings.pickup == null
                ? DockedBikeshareSettings.DockedPlacement.DEFAULT_INSTANCE
                : settings.pickup)
        || !hasDockedPlacementFlags(
            settings.dropoff == null
                ? DockedBikeshareSettings.DockedPlacement.DEFAULT_INSTANCE
                : settings.dropoff)) {
      return false;
    }

    return true;
  }

  private static boolean hasDockedPlacementFlags(DockedBikeshareSettings.DockedPlacement placement) {
    int flags = placement.flags;
    // Both bits are required: flags 10 (2 | 8) passes, while flags 2 or 8 alone fails.
    return (flags & 2) != 0 && (flags & 8) != 0;
  }

  public static boolean isDocklessBikeshareSettings(DocklessBikeshareSettings settings) {
    int flags = settings.flags;
    // Bits 1, 2 and 8 must all be set, so flags 11 passes this test and flags 3 fails. The station
    // must also pass hasStationFlags. The location check runs only after all of these pass.
    if ((flags & 1) == 0
        || (flags & 2) == 0
        || !hasStationFlags(
            settings.station == null ? NavigationUpdate.DEFAULT_INSTANCE : settings.station)
        || (settings.flags & 8) == 0) {
      return false;
    }

    if (!StrokeStyle2.isValid(
        settings.location == null ? Location.DEFAULT_INSTANCE : settings.location)) {
      return false;
    }

    return true;
  }

  public static boolean hasStationFlags(NavigationUpdate station) {
    int flags = station.flags;
    // Needs both bit 4 and bit 0x10: flags 20 passes, while flags 4 or 16 alone fails.
    return (flags & 4) != 0 && (flags & 0x10) != 0;
  }
}
