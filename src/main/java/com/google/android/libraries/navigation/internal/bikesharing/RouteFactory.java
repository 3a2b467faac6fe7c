/*
 * Converts one navigation update into a bikesharing vehicle. It always copies the update's
 * location, intent, provider and reroute token, and copies the description, battery info and map
 * icon URL only when their presence bits are set. Each nested message read here falls back to its
 * DEFAULT_INSTANCE when null, so a missing sub-message yields default values instead of a
 * NullPointerException. RouteResponseFactory calls create once for a response's main update and
 * once for each route that passes the same station check.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.incident.IncidentDetails;
import com.google.android.libraries.navigation.internal.incident.IntentSpec;
import com.google.android.libraries.navigation.internal.incidents.IncidentStyles;
import com.google.android.libraries.navigation.internal.intents3.IntentFactory;
import com.google.android.libraries.navigation.internal.places.Place;
import com.google.android.libraries.navigation.internal.routing2.BatteryReport;
import com.google.android.libraries.navigation.internal.routing2.NavigationUpdate;
import com.google.android.libraries.navigation.internal.routing2.RouteIconSet;
import com.google.android.libraries.navigation.internal.routing3.BikeshareClassifier;
import com.google.android.libraries.navigation.internal.routing3.StrokeStyle2;

/** Builds a {@link BikesharingVehicle} from a {@link NavigationUpdate}. */
public final class RouteFactory {
  public static BikesharingVehicle create(StrokeStyle2 source, NavigationUpdate update) {
    // The hasStationFlags result goes to az.a before any field is read; buildRoutes applies the
    // same check before calling this method.
    az.a(BikeshareClassifier.hasStationFlags(update));

    Place location = update.location;
    IncidentDetails details = update.details;
    IntentSpec intentSpec =
        (details == null ? IncidentDetails.DEFAULT_INSTANCE : details).intentSpec;

    VehicleBuilder vehicleBuilder =
        BikesharingVehicle.newBuilder()
            .setLocation(
                GeoPoint.fromProto(location == null ? Place.DEFAULT_INSTANCE : location))
            .setIntent(
                IntentFactory.build(
                    intentSpec == null ? IntentSpec.DEFAULT_INSTANCE : intentSpec))
            .setProvider(source)
            .setRerouteToken(at.c(update.title));

    // The subtitle is copied only when bit 0x40 of bitField0_ is set, so an absent subtitle leaves
    // the description unset on the builder.
    if ((update.bitField0_ & 0x40) != 0) {
      vehicleBuilder.setDescription(update.subtitle);
    }

    // Bit 0x100 gates battery info: the progress section and its report each fall back to a
    // default instance, and the section's percentage is passed along with the report.
    if ((update.bitField0_ & 0x100) != 0) {
      NavigationUpdate.NavigationUpdateSection status = update.progress;
      if (status == null) {
        status = NavigationUpdate.NavigationUpdateSection.DEFAULT_INSTANCE;
      }
      BatteryReport report = status.report;

      vehicleBuilder.setBatteryInfo(
          BatteryInfo.create(
              report == null ? BatteryReport.DEFAULT_INSTANCE : report, status.percentage));
    }

    // Bit 0x80 gates the map icon: the destination icon set is turned into map styles, and their
    // URL is read.
    if ((update.bitField0_ & 0x80) != 0) {
      RouteIconSet icons = update.destination;
      String imageUrl =
          IncidentStyles.getMapStyles(icons == null ? RouteIconSet.DEFAULT_INSTANCE : icons)
              .getUrl();

      // getUrl can return null, and then the icon URL stays unset on the builder.
      if (imageUrl != null) vehicleBuilder.setMapIconUrl(imageUrl);
    }

    return vehicleBuilder.build();
  }
}
