/*
 * Holds an immutable route list: the routes, the index of the selected one and an optional display
 * travel mode, with value-based equals, hashCode and toString. The constructor rejects null routes
 * but accepts a null travel mode, and equals, hashCode and toString handle that null case
 * explicitly.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.travel.NavigationSettings;

import java.util.Objects;

final class AutoValue_RouteList extends RouteList {
  private final dq<RouteLeg> routes;

  private final int selectedIndex;

  private final NavigationSettings displayTravelMode;

  /**
   * selectedIndex is stored as given, with no check that it lies within routes.
   */
  public AutoValue_RouteList(
      dq<RouteLeg> routes, int selectedIndex, NavigationSettings displayTravelMode) {
    Objects.requireNonNull(routes, "Null routes");
    this.routes = routes;
    this.selectedIndex = selectedIndex;
    this.displayTravelMode = displayTravelMode;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any RouteList counts and is compared through its getters, so another subclass holding the
    // same values is equal to this one.
    if (o instanceof RouteList) {
      RouteList that = (RouteList) o;
      if (routes.equals(that.getRoutes()) && selectedIndex == that.getSelectedIndex()) {
        NavigationSettings displayTravelMode = this.displayTravelMode;
        if (displayTravelMode == null
            ? that.getDisplayTravelMode() == null
            : displayTravelMode.equals(that.getDisplayTravelMode())) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts from the routes hash XORed with 0xf4243 (1000003 in decimal). Each later field is
    // added by multiplying by 1000003 and XORing in its value. A null travel mode adds 0.
    int result = ((routes.hashCode() ^ 0xf4243) * 1000003 ^ selectedIndex) * 1000003;
    NavigationSettings displayTravelMode = this.displayTravelMode;
    return result ^ (displayTravelMode == null ? 0 : displayTravelMode.hashCode());
  }

  @Override
  public final String toString() {
    String routesString = String.valueOf(routes);
    int selectedIndex = this.selectedIndex;
    String travelModeString = String.valueOf(displayTravelMode);
    return androidx.compose.foundation.b_2.c(
        new StringBuilder("RouteList{routes=")
            .append(routesString)
            .append(", getSelectedIndex=")
            .append(selectedIndex)
            .append(", getDisplayTravelMode="),
        travelModeString,
        "}");
  }

  @Override
  public final int getSelectedIndex() {
    return selectedIndex;
  }

  @Override
  public final dq<RouteLeg> getRoutes() {
    return routes;
  }

  @Override
  public final NavigationSettings getDisplayTravelMode() {
    return displayTravelMode;
  }
}
