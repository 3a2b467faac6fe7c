/*
 * Extracts a walking position and name from the origin of a transit subsection's route request.
 * fromRequest is the only public way to get an instance. It returns null unless the origin's
 * travel mode is WALK and presence bit 8 is set. Otherwise it wraps the origin's link and the name
 * from NameUtil in a WalkingLegImpl.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.common.Link;
import com.google.android.libraries.navigation.internal.directions.NavigationSettings;
import com.google.android.libraries.navigation.internal.incidents.NameUtil;
import com.google.android.libraries.navigation.internal.routing2.RestrictionOrigin;
import com.google.android.libraries.navigation.internal.routing3.TransitSubsection;

/** Position and name taken from a request whose travel mode is walking. */
public abstract class WalkMode {
  public abstract Link getPosition();

  public abstract String getName();

  private static WalkMode create(Link position, String name) {
    return new WalkingLegImpl(position, name);
  }

  /** Returns null unless the travel mode is WALK and the link is set. */
  public static WalkMode fromRequest(TransitSubsection section) {
    RestrictionOrigin assertion = section.routeRequest.origin;
    // A missing origin becomes the default instance, and its fields then decide the result.
    if (assertion == null) assertion = RestrictionOrigin.DEFAULT_INSTANCE;

    NavigationSettings mode = NavigationSettings.forNumber(assertion.travelMode);
    // An unrecognised travel mode number maps to null, is treated as DRIVE, and so also returns
    // null.
    if (mode == null) mode = NavigationSettings.DRIVE;
    if (mode != NavigationSettings.WALK) return null;

    // A walking request without bit 8 set in bitField0_ still produces no WalkMode.
    if ((assertion.bitField0_ & 8) == 0) return null;

    Link link = assertion.link;
    return create(link == null ? Link.DEFAULT_INSTANCE : link, NameUtil.getName(assertion.name));
  }
}
