/*
 * Wraps one LicensePlateRestrictions message and exposes typed views of its fields. The
 * constructor turns every entry of route.restrictions into a TransitSection, in the same order,
 * and keeps them in segments. The accessors test presence bits in route.version and map stored
 * numbers onto enums with fallbacks. getPathOptions, getPathInfo and getWaypointInfo substitute
 * DEFAULT_INSTANCE for absent sub-messages. getOptionalData and getDisplayName return null when
 * their bit is clear.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.navigation.internal.aae.aq;
import com.google.android.libraries.navigation.internal.routing2.Badge;
import com.google.android.libraries.navigation.internal.routing2.Category;
import com.google.android.libraries.navigation.internal.routing2.LicensePlateRestrictions;
import com.google.android.libraries.navigation.internal.routing2.RestrictionLocation;
import com.google.android.libraries.navigation.internal.routing2.RestrictionOrigin;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule;
import com.google.android.libraries.navigation.internal.routing2.TrafficDelayInfo;
import com.google.android.libraries.navigation.internal.travel.NavigationSettings;

import java.util.List;

/**
 * A wrapper for the proto LicensePlateRestrictions object and the sections built from it.
 */
public final class TripInfo {
  public final LicensePlateRestrictions route;

  public TripInfo(LicensePlateRestrictions route) {
    this(route, false);
  }

  public TripInfo(LicensePlateRestrictions route, boolean isOffline) {
    this.route = route;
    this.offlineRoute = isOffline;
    // The array length equals route.restrictions.size(), so segment i always wraps restriction i;
    // an empty restriction list leaves segments empty.
    this.segments = new TransitSection[route.restrictions.size()];
    for (int i = 0; i < segments.length; i++) {
      segments[i] = new TransitSection(route.restrictions.get(i));
    }
  }

  private final boolean offlineRoute;
  public final TransitSection[] segments;

  public final boolean hasBadge(Badge.BadgeType badge) {
    return containsBadge(getBadges(), badge);
  }

  private final List<Badge> getBadges() {
    return route.badges;
  }

  private static boolean containsBadge(List<Badge> badges, Badge.BadgeType badge) {
    for (Badge candidate : badges) {
      // The badge number is stored in count; numbers with no BadgeType become UNKNOWN_BADGE_TYPE,
      // so asking for UNKNOWN_BADGE_TYPE also matches unrecognized numbers.
      Badge.BadgeType candidateBadgeType = Badge.BadgeType.forNumber(candidate.count);
      if (candidateBadgeType == null) {
        candidateBadgeType = Badge.BadgeType.UNKNOWN_BADGE_TYPE;
      }
      if (candidateBadgeType == badge) {
        return true;
      }
    }
    return false;
  }

  public final boolean supportsDetail(Category.CategoryType detailLevel) {
    // Switches on the ordinal of the requested level and accepts the trip when its own level is in
    // the set listed for that ordinal; ordinals 2, 4 and anything above 5 give false. Example: a
    // request with ordinal 3 holds only for a TURN_BY_TURN trip, while ordinal 0 accepts four
    // levels.
    switch (detailLevel.ordinal()) {
      case 0:
        return getDetailLevel().equals(Category.CategoryType.SUMMARY)
            || getDetailLevel().equals(Category.CategoryType.STEPS)
            || getDetailLevel().equals(Category.CategoryType.TURN_BY_TURN_STEPS)
            || getDetailLevel().equals(Category.CategoryType.TURN_BY_TURN);
      case 1:
        return getDetailLevel().equals(Category.CategoryType.STEPS)
            || getDetailLevel().equals(Category.CategoryType.TURN_BY_TURN_STEPS)
            || getDetailLevel().equals(Category.CategoryType.TURN_BY_TURN);
      case 3:
        return getDetailLevel().equals(Category.CategoryType.TURN_BY_TURN);
      case 5:
        return getDetailLevel().equals(Category.CategoryType.TURN_BY_TURN_STEPS)
            || getDetailLevel().equals(Category.CategoryType.TURN_BY_TURN);
      default:
        return false;
    }
  }

  public final boolean isPreferred() {
    return route.enabled;
  }

  public final boolean isAttributeSet(int boolName) {
    // Finds the first window whose endHour equals the argument and returns its allDay; with no
    // such window, or no windows at all, the result is false. The list is scanned twice, once to
    // test and once to fetch, so get() never sees an empty Optional.
    if (route.windows.stream()
        .anyMatch(restrictionWindow -> restrictionWindow.endHour == boolName)) {
      return route.windows.stream()
          .filter(restrictionWindow -> restrictionWindow.endHour == boolName)
          .findFirst()
          .get()
          .allDay;
    } else {
      return false;
    }
  }

  public final boolean hasTollInfo() {
    // Bit 0x100 of route.version; isBikeSharing also depends on it.
    return (route.version & 0x100) != 0;
  }

  public final boolean hasTraffic() {
    return (route.version & 0x2000) != 0;
  }

  public final RestrictionSchedule getPathOptions() {
    RestrictionSchedule res = route.schedule;
    return res == null ? RestrictionSchedule.DEFAULT_INSTANCE : res;
  }

  public final Category.CategoryType getDetailLevel() {
    Category.CategoryType result = Category.CategoryType.forNumber(route.mode);
    // A mode number with no CategoryType falls back to SUMMARY, which supportsDetail then compares
    // against.
    return result == null ? Category.CategoryType.SUMMARY : result;
  }

  public final RestrictionOrigin getPathInfo() {
    RestrictionOrigin res = route.origin;
    return res == null ? RestrictionOrigin.DEFAULT_INSTANCE : res;
  }

  public final TrafficDelayInfo getWaypointInfo() {
    TrafficDelayInfo res = route.region;
    return res == null ? TrafficDelayInfo.DEFAULT_INSTANCE : res;
  }

  public final boolean hasLabel() {
    return (route.version & 0x10) != 0;
  }

  public final RestrictionLocation getOptionalData() {
    // When bit 0x20000 is clear the result is null, not the default instance, so absence stays
    // distinguishable.
    boolean has = (route.version & 0x20000) != 0;
    if (!has) {
      return null;
    }
    RestrictionLocation res = route.location;
    return res == null ? RestrictionLocation.DEFAULT_INSTANCE : res;
  }

  public final String getDisplayName() {
    boolean has = (route.version & 0x80000) != 0;
    if (!has) {
      return null;
    }
    return route.comment;
  }

  public final boolean isBikeSharing() {
    // An unrecognized travel mode counts as DRIVE. Only a BIKESHARING trip with bit 0x100 set asks
    // BikeshareClassifier and returns its available flag. Every other case returns hasTollInfo()
    // itself, so a BIKESHARING trip without that bit gives false.
    NavigationSettings m = NavigationSettings.forNumber(getPathInfo().travelMode);
    if (m == null) {
      m = NavigationSettings.DRIVE;
    }
    if (m == NavigationSettings.BIKESHARING) {
      return hasTollInfo() ? BikeshareClassifier.getBikeshareType(this).available : hasTollInfo();
    } else {
      return hasTollInfo();
    }
  }

  public final String describe() {
    // Collects each segment's getPath into an array in segment order, then passes it with the
    // offline flag to the aq.a chain whose toString is returned.
    String[] paths = new String[this.segments.length];
    for (int i = 0; i < this.segments.length; i++) {
      paths[i] = this.segments[i].getPath();
    }
    return aq.a(this).a("isOfflineRoute", this.offlineRoute).a("paths", paths).toString();
  }
}
