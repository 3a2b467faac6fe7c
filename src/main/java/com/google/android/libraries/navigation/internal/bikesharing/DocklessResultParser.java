/*
 * Turns a TripInfo into at most one DocklessBikesharingResult. It returns null at once unless the
 * route's travel mode is BIKESHARING, then takes route-wide dockless settings when the route's
 * trip status origin qualifies. It then walks every bicycle subsection of every section and builds
 * one result for each subsection that has dockless settings, passing the walking leg of the
 * subsection just before it. Null nested values are replaced by their DEFAULT_INSTANCE throughout,
 * so no step here throws on a missing part.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.routing2.DocklessBikeshareSettings;
import com.google.android.libraries.navigation.internal.routing2.RestrictionOrigin;
import com.google.android.libraries.navigation.internal.routing2.TripStatus;
import com.google.android.libraries.navigation.internal.aey.NavigationSettings;
import com.google.android.libraries.navigation.internal.routing3.BikeshareClassifier;
import com.google.android.libraries.navigation.internal.routing3.TransitSection;
import com.google.android.libraries.navigation.internal.routing3.TransitSubsection;
import com.google.android.libraries.navigation.internal.routing3.TripInfo;
import com.google.android.libraries.navigation.internal.incidents.RestrictionParser;

import java.util.ArrayList;

public final class DocklessResultParser {
   /**
    * Builds every result; one instance is shared by all parseResult calls on this parser.
    */
   private final RouteResponseFactory resultFactory;

   public DocklessResultParser(RouteResponseFactory resultFactory, RouteWrapper leg) {
      this.resultFactory = resultFactory;
   }

   /**
    * Returns the single per-vehicle result if exactly one was built, otherwise a route-wide result
    * when route settings exist, otherwise null.
    */
   public final DocklessBikesharingResult parseResult(TripInfo tripInfo) {
      RestrictionOrigin restrictionOrigin = tripInfo.route.restrictionOrigin;
      if (restrictionOrigin == null) {
         restrictionOrigin = RestrictionOrigin.DEFAULT_INSTANCE;
      }

      // When forNumber gives null for the stored number, the mode is treated as DRIVE, so the
      // method returns null below.
      NavigationSettings travelMode = NavigationSettings.forNumber(restrictionOrigin.travelMode);
      if (travelMode == null) {
         travelMode = NavigationSettings.DRIVE;
      }

      if (travelMode != NavigationSettings.BIKESHARING) {
         return null;
      }

      // restrictionOrigin is re-read from the route and defaulted again; it comes from the same
      // source as the travel-mode check above.
      restrictionOrigin = tripInfo.route.restrictionOrigin;
      if (restrictionOrigin == null) {
         restrictionOrigin = RestrictionOrigin.DEFAULT_INSTANCE;
      }

      TripStatus tripStatus = restrictionOrigin.tripStatus;
      if (tripStatus == null) {
         tripStatus = TripStatus.DEFAULT_INSTANCE;
      }

      DocklessBikeshareSettings origin = tripStatus.origin;
      if (origin == null) {
         origin = DocklessBikeshareSettings.DEFAULT_INSTANCE;
      }

      // Route-wide settings, used only when they describe a dockless bikeshare.
      DocklessBikeshareSettings routeSettings;
      if (BikeshareClassifier.isDocklessBikeshareSettings(origin)) {
         restrictionOrigin = tripInfo.route.restrictionOrigin;
         if (restrictionOrigin == null) {
            restrictionOrigin = RestrictionOrigin.DEFAULT_INSTANCE;
         }

         tripStatus = restrictionOrigin.tripStatus;
         if (tripStatus == null) {
            tripStatus = TripStatus.DEFAULT_INSTANCE;
         }

         routeSettings = tripStatus.origin;
         if (routeSettings == null) {
            routeSettings = DocklessBikeshareSettings.DEFAULT_INSTANCE;
         }
      } else {
         routeSettings = null;
      }

      ArrayList results = new ArrayList<>();
      TransitSection[] sections = tripInfo.segments;
      for (TransitSection section : sections) {
         // previousLeg restarts as null for each section, so the first bicycle subsection of a
         // section gets no walking leg.
         TransitSubsection[] subsections = section.getSubsections();
         // Walking leg of the subsection preceding the current one.
         WalkMode previousLeg = null;
         for (TransitSubsection subsection : subsections) {
            RestrictionOrigin subsectionOrigin = subsection.details.restrictionOrigin;
            if (subsectionOrigin == null) {
               subsectionOrigin = RestrictionOrigin.DEFAULT_INSTANCE;
            }

            NavigationSettings subsectionMode = NavigationSettings.forNumber(subsectionOrigin.travelMode);
            if (subsectionMode == null) {
               subsectionMode = NavigationSettings.DRIVE;
            }

            if (subsectionMode == NavigationSettings.BICYCLE) {
               DocklessBikeshareSettings settings;
               // Route-wide settings win; a subsection's own settings are used only when the route
               // has none and they classify as dockless.
               if (routeSettings == null && BikeshareClassifier.isDocklessBikeshareSettings(subsection.getBikeshareSettings())) {
                  settings = subsection.getBikeshareSettings();
               } else {
                  settings = routeSettings;
               }

               if (settings != null) {
                  RouteResponseFactory factory = this.resultFactory;
                  RestrictionOrigin details = subsection.details.restrictionOrigin;
                  if (details == null) {
                     details = RestrictionOrigin.DEFAULT_INSTANCE;
                  }

                  // The factory receives the chosen settings, the subsection's restriction id as
                  // parsed by RestrictionParser, and the previous walking leg, which may be null.
                  results.add(factory.build(settings, RestrictionParser.parse(details.restrictionId), previousLeg));
               }
            }

            // Updated after every subsection, bicycle or not, so the next subsection sees this
            // one's walking leg.
            previousLeg = WalkMode.fromRequest(subsection);
         }
      }

      // Exactly one result is required. Two bicycle subsections yielding two results, or none at
      // all, fall through to the route-wide case.
      if (results.size() == 1) {
         return (DocklessBikesharingResult)results.get(0);
      }

      // Without a single vehicle result, fall back to the route-wide settings.
      if (routeSettings != null) {
         // The route-wide result carries no restriction and no walking leg.
         return this.resultFactory.build(routeSettings, null, null);
      }

      return null;
   }
}
