/*
 * Reads one RouteLeg and turns parts of it into text and icons for route labels: start and end
 * stop names, the route length, a bicycle step icon and label, and license-plate restriction text.
 * Every getter reads the public routeData field, and the Optional getters here return Absent when
 * the leg has no trip info or the needed value cannot be formed. Filter parameters go to
 * BaseFilter unchanged.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.clientinfo.FeatureFlags;
import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.clientinfo.LicensePlateTextFormatter;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.icon.IconData;
import com.google.android.libraries.navigation.internal.incidents.IncidentStyles;
import com.google.android.libraries.navigation.internal.incident.PlaceTitle;
import com.google.android.libraries.navigation.internal.licenseplate.LicensePlateStrings;
import com.google.android.libraries.navigation.internal.routing2.LicensePlateRestrictions;
import com.google.android.libraries.navigation.internal.routing2.Place;
import com.google.android.libraries.navigation.internal.routing2.RouteProto.Leg.Waypoints.Stop;
import com.google.android.libraries.navigation.internal.routing2.RouteProto.Leg.Waypoints.Stop.StopType2;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.routing3.TripInfo;
import com.google.android.libraries.navigation.internal.settings.NavigationSettings;
import com.google.android.libraries.navigation.internal.trip.TripUtil;

import java.util.List;

// Formats the route's labels for display.
public class RouteLabelFormatter extends BaseFilter {
   /**
    * Source of every value returned by this class; each getter reads it afresh, so nothing is
    * cached.
    */
   public final RouteLeg routeData;

   public RouteLabelFormatter(RouteLeg routeData, Filters.Params params) {
      super(params);
      this.routeData = routeData;
   }

   // The leg's trip info, present only for bicycle routes.
   private final Optional<TripInfo> getBicycleTripInfo() {
      // Trip info counts only when it is non-null and the travel mode is BICYCLE;
      // getRestrictionIcon and getRestrictionText both go through this check, so other modes get
      // Absent.
      RouteLeg leg = this.routeData;
      TripInfo tripInfo = leg.tripInfo;
      if(tripInfo != null && leg.travelMode.equals(NavigationSettings.BICYCLE)) {
         return Optional.of(tripInfo);
      } else {
         return (Optional<TripInfo>) (Optional) Absent.INSTANCE;
      }
   }

   public final double getLength() {
      return this.routeData.getLength();
   }

   public final Optional<IconData.Icon> getRestrictionIcon() {
      Optional<TripInfo> tripInfo = this.getBicycleTripInfo();
      if(tripInfo.isPresent()) {
         return TripUtil.getStepIconActive(tripInfo.get().getStep());
      } else {
         return (Optional<IconData.Icon>) (Optional) Absent.INSTANCE;
      }
   }

   public final Optional<String> getRestrictionText(Context context) {
      Optional<TripInfo> tripInfo = this.getBicycleTripInfo();
      if(tripInfo.isPresent()) {
         String label = TripUtil.getStepLabel(context, tripInfo.get().getStep());
         // fromNullable turns a null step label into Absent instead of failing.
         return Optional.fromNullable(label);
      } else {
         return (Optional<String>) (Optional) Absent.INSTANCE;
      }
   }

   public final ImmutableList<String> getStartLabels(boolean preferSecondary) {
      return collectLabels(StopType2.START, preferSecondary, this.routeData.stops);
   }

   public final Optional<String> getLicensePlateText(Resources resources, FeatureFlags flags) {
      // Unlike the bicycle getters, this uses trip info for any travel mode.
      TripInfo tripInfo = this.routeData.tripInfo;
      if(tripInfo == null) {
         return (Optional<String>) (Optional) Absent.INSTANCE;
      } else {
         LicensePlateRestrictions.LicensePlateRestriction restriction =
               LicensePlateRestrictions.LicensePlateRestriction.forNumber(tripInfo.restrictions.licensePlateRestriction);
         // A restriction number that forNumber does not recognise falls back to
         // UNKNOWN_LICENSE_PLATE_RESTRICTION, so the formatter always gets a value.
         if(restriction == null) {
            restriction = LicensePlateRestrictions.LicensePlateRestriction.UNKNOWN_LICENSE_PLATE_RESTRICTION;
         }

         int primaryText = LicensePlateStrings.TEXT_PRIMARY;
         int secondaryText = LicensePlateStrings.TEXT_SECONDARY;
         int tertiaryText = LicensePlateStrings.TEXT_TERTIARY;
         Optional optionalText;
         // The optional detail string is passed only when the license-plate-details flag is on;
         // otherwise the formatter receives Absent for it.
         if(flags.isEnabled(FlagDefinitions.LICENSE_PLATE_DETAILS)) {
            optionalText = Optional.of(Integer.valueOf(LicensePlateStrings.TEXT_OPTIONAL));
         } else {
            optionalText = Absent.INSTANCE;
         }

         CharSequence text = LicensePlateTextFormatter.format(resources, restriction, primaryText, secondaryText,
               tertiaryText, optionalText, Absent.INSTANCE);
         // A null result from the formatter becomes Absent rather than a string.
         if(text == null) {
            return (Optional<String>) (Optional) Absent.INSTANCE;
         } else {
            return Optional.of(text.toString());
         }
      }
   }

   /**
    * Scans the stops in order and keeps the label of each stop whose type matches, e.g. stops
    * typed [START, waypoint, END] give one start label and one end label. Numbers that forNumber
    * does not recognise count as UNKNOWN, so they never match the START or END requested by the
    * callers here.
    */
   private static ImmutableList<String> collectLabels(StopType2 type, boolean preferSecondary, List<Stop> stops) {
      ImmutableList.ImmutableListBuilder builder = new ImmutableList.ImmutableListBuilder<>();

      for(int index = 0; index < stops.size(); ++index) {
         Stop stop = stops.get(index);
         StopType2 stopType = StopType2.forNumber(stop.sequence);
         if(stopType == null) {
            stopType = StopType2.UNKNOWN;
         }

         if(stopType == type) {
            builder.add(getLabelText(stop, preferSecondary));
         }
      }

      return (ImmutableList<String>) builder.build();
   }

   public final ImmutableList<String> getEndLabels(boolean preferSecondary) {
      return collectLabels(StopType2.END, preferSecondary, this.routeData.stops);
   }

   /**
    * When the place has-bit is set, the place's title is used: the secondary title if preferred
    * and non-null, else the primary if non-null. Otherwise, or when both are null, it falls back
    * to stop.name, e.g. preferSecondary=true with only a primary title returns that primary.
    */
   private static String getLabelText(Stop stop, boolean preferSecondary) {
      if((stop.bitField0_ & 1) != 0) {
         Place place = stop.place;
         // A stop with the bit set but a null place is read as the default Place instance.
         PlaceTitle title = IncidentStyles.getTitle(place == null ? Place.DEFAULT_INSTANCE : place);
         String secondary = title.getSecondary();
         String primary = title.getPrimary();
         if(preferSecondary && secondary != null) {
            return secondary;
         }

         if(primary != null) {
            return primary;
         }
      }

      return stop.name;
   }
}
