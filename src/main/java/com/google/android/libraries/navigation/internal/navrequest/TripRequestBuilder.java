/*
 * Assembles a Trip request from a fixed template plus per-call settings, which callers put into
 * the public fields and setters before calling build(). build() first rewrites the routing options
 * and the vehicle, then passes the mutable request to the RequestModifier. After that it writes
 * location, details, toll-pass, traffic-report and frequency data, so the modifier's output for
 * those fields is the base that build() extends or overwrites. Each nested message is read from
 * the request, defaulted when null, changed, and stored back with its presence bit set in the
 * matching bitField.
 */
package com.google.android.libraries.navigation.internal.navrequest;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.afo.q_2;
import com.google.android.libraries.navigation.internal.featureflags.FeatureFlags;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos;
import com.google.android.libraries.navigation.internal.options.ExtraOptions;
import com.google.android.libraries.navigation.internal.routing2.Category;
import com.google.android.libraries.navigation.internal.routing2.CountFlagMessage;
import com.google.android.libraries.navigation.internal.routing2.RoutingOptions2;
import com.google.android.libraries.navigation.internal.routing2.RoutingSettings;
import com.google.android.libraries.navigation.internal.routing2.TrafficReportSettings;
import com.google.android.libraries.navigation.internal.settings.NavigationSettings;
import com.google.android.libraries.navigation.internal.settings.TollPassInfo;
import com.google.android.libraries.navigation.internal.settings.Vehicle;
import com.google.android.libraries.navigation.internal.tolls.TollPassBinder;
import com.google.android.libraries.navigation.internal.tolls.TollPassKey;
import com.google.android.libraries.navigation.internal.tripmode.TripModeConverter;

import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;

/** Builder for a {@link TransitProtos.Trip} request. */
public final class TripRequestBuilder {

  /**
   * Called once per build() on the request builder; its return value is ignored, so it has to act
   * on the builder it is given.
   */
  private final RequestModifier modifier;
  private final FeatureFlags flags;
  /**
   * Passed into each build() as the request's starting point; the field is final and build() only
   * reads it, so repeated builds start from the same template.
   */
  private final TransitProtos.Trip template;
  /**
   * Travel mode used when travelMode is null and the template's route style is not STRICT; an
   * unrecognized style also counts as not STRICT.
   */
  private final NavigationSettings defaultTravelMode;

  /**
   * When non-null, stored as extraData in the traffic report settings; when null, any extraData
   * already in the request's calendar is kept.
   */
  public q_2 origin;
  /**
   * Explicit travel mode; when null, build() derives one from the template or from
   * defaultTravelMode.
   */
  public NavigationSettings travelMode;
  /**
   * When non-null, written as the request's extras; null leaves the extras from the template or
   * modifier in place.
   */
  public Vehicle vehicle;
  /**
   * Becomes true once setPrimaryLocation is called, even with null. From then on the fallback
   * location is never written, and a null primary location means no location is written at all.
   */
  private boolean hasPrimaryLocation;
  private q_2 primaryLocation;
  private q_2 fallbackLocation;
  /**
   * A value of -1 means unset; any negative value leaves the radius out of the request.
   */
  private double fallbackRadius;
  /**
   * Each key selects a branch in build() by its ordinal, and the meaning of the Integer depends on
   * that branch: a zero/non-zero flag, an enum number, a count or a pass id. Null skips the whole
   * toll-pass step, while an empty map still reassigns tollPassList.
   */
  public EnumMap<TollType, Integer> tollPasses;

  public TripRequestBuilder(
      RequestModifier modifier,
      FeatureFlags flags,
      TransitProtos.Trip template,
      NavigationSettings defaultTravelMode) {
    this.modifier = modifier;
    this.flags = flags;
    this.template = template;
    this.defaultTravelMode = defaultTravelMode;
    this.fallbackRadius = -1.0;
  }

  /** Sets the primary location. Once called, the fallback location is ignored. */
  public final TripRequestBuilder setPrimaryLocation(q_2 primaryLocation) {
    // The flag, not the stored value, decides which location branch build() takes.
    this.hasPrimaryLocation = true;
    this.primaryLocation = primaryLocation;
    return this;
  }

  /**
   * Sets the location used when no primary location was set. A negative radius is not sent.
   */
  public final TripRequestBuilder setFallbackLocation(
      q_2 fallbackLocation, double fallbackRadius) {
    this.fallbackLocation = fallbackLocation;
    // The radius is truncated to an int when sent; for example, 150.7 becomes 150.
    this.fallbackRadius = fallbackRadius;
    return this;
  }

  /** Builds a {@link TransitProtos.Trip} from the template and the settings of this builder. */
  public final TransitProtos.Trip build() {
    // A template without stopTimes falls back to the default RoutingOptions2. That default then
    // serves both as the source of the derived travel mode and as the base of the rewritten
    // options.
    RoutingOptions2 currentStopTimes = template.stopTimes;

    if (currentStopTimes == null) {
      currentStopTimes = RoutingOptions2.defaultInstance;
    }

    // Determine the travel mode to use in the request.
    // Without an explicit mode, the template's mode is used if its route style is STRICT.
    NavigationSettings currentTravelMode = travelMode;
    // Example: with travelMode null, a template level equal to STRICT's number and a mode number
    // NavigationSettings does not recognize gives MIXED. A level that is not recognized is treated
    // as BLENDED and gives defaultTravelMode.
    if (currentTravelMode == null) {
      RoutingOptions2.RouteStyle currentRouteStyle =
          RoutingOptions2.RouteStyle.forNumber(currentStopTimes.level);
      if (currentRouteStyle == null) {
        currentRouteStyle = RoutingOptions2.RouteStyle.BLENDED;
      }

      if (currentRouteStyle == RoutingOptions2.RouteStyle.STRICT) {
        currentTravelMode = NavigationSettings.forNumber(currentStopTimes.mode);
        if (currentTravelMode == null) {
          currentTravelMode = NavigationSettings.MIXED;
        }
      } else {
        currentTravelMode = defaultTravelMode;
      }
    }

    TransitProtos.Trip.Builder request =
        (TransitProtos.Trip.Builder) TransitProtos.Trip.DEFAULT_INSTANCE.a(template);
    RoutingOptions2.RoutingOptionsBuilder routingOptions =
        (RoutingOptions2.RoutingOptionsBuilder) RoutingOptions2.defaultInstance.a(currentStopTimes);

    // Ensure route style is STRICT
    if (!routingOptions.b.B()) {
      routingOptions.r();
    }
    // Every build overwrites mode, sets style to STRICT and turns off showSteps and useTraffic,
    // each with its presence bit (1, 2, 0x400, 8). The style sent is therefore always STRICT
    // whatever the template held, which is why a STRICT template's own mode is reused above.
    RoutingOptions2 options = (RoutingOptions2) routingOptions.b;
    options.mode = currentTravelMode.number;
    options.bitField0 |= 1;
    RoutingOptions2.RouteStyle strictStyle = RoutingOptions2.RouteStyle.STRICT;
    if (!routingOptions.b.B()) {
      routingOptions.r();
    }
    options = (RoutingOptions2) routingOptions.b;
    options.level = strictStyle.number;
    options.bitField0 |= 2;
    if (!routingOptions.b.B()) {
      routingOptions.r();
    }
    options = (RoutingOptions2) routingOptions.b;
    options.bitField0 |= 0x400;
    options.showSteps = false;
    if (!routingOptions.b.B()) {
      routingOptions.r();
    }
    options = (RoutingOptions2) routingOptions.b;
    options.bitField0 |= 8;
    options.useTraffic = false;
    RoutingOptions2 builtOptions = (RoutingOptions2) routingOptions.p();
    if (!request.b.B()) {
      request.r();
    }
    TransitProtos.Trip trip = (TransitProtos.Trip) request.b;
    // The rebuilt options replace the template's stopTimes, and bit 1 marks stopTimes as present.
    Objects.requireNonNull(builtOptions);
    trip.stopTimes = builtOptions;
    trip.bitField0 |= 1;

    Vehicle currentVehicle = vehicle;
    if (currentVehicle != null) {
      if (!request.b.B()) {
        request.r();
      }
      trip = (TransitProtos.Trip) request.b;
      Objects.requireNonNull(currentVehicle);
      trip.extras = currentVehicle;
      // Bit 0x20000 of bitField1 marks extras as present.
      trip.bitField1 |= 0x20000;
    }

    // Runs after the routing options and vehicle are set and before the remaining steps. The later
    // steps build on whatever the modifier left in details, calendar and frequency, and replace
    // notes or fare when a location applies.
    modifier.modify(request);

    // Add location data to construct the appropriate toll passes, if enabled.
    boolean primarySet = hasPrimaryLocation;
    // The primary location goes into a TollPass message stored as notes (bit 0x2000000), and the
    // fallback goes into a Route stored as fare (bit 0x800000). hasPrimaryLocation makes the two
    // branches mutually exclusive.
    if (primarySet && primaryLocation != null) {
      Category.TollPass.Builder tollPass =
          (Category.TollPass.Builder) Category.TollPass.defaultInstance.q();
      q_2 location = az.a(primaryLocation);
      if (!tollPass.b.B()) {
        tollPass.r();
      }
      Category.TollPass tollPassMessage = (Category.TollPass) tollPass.b;
      Objects.requireNonNull(location);
      tollPassMessage.bitField0 |= 1;
      tollPassMessage.location = location;
      if (!request.b.B()) {
        request.r();
      }
      trip = (TransitProtos.Trip) request.b;
      Category.TollPass builtTollPass = (Category.TollPass) tollPass.p();
      Objects.requireNonNull(builtTollPass);
      trip.notes = builtTollPass;
      trip.bitField0 |= 0x2000000;
    } else if (!primarySet && fallbackLocation != null) {
      Category.Route.Builder fallback =
          (Category.Route.Builder) Category.Route.defaultInstance.q();
      q_2 location = az.a(fallbackLocation);
      if (!fallback.b.B()) {
        fallback.r();
      }
      Category.Route fallbackMessage = (Category.Route) fallback.b;
      Objects.requireNonNull(location);
      fallbackMessage.bitField0 |= 1;
      fallbackMessage.location = location;
      double radius = fallbackRadius;
      // Zero is sent but the default -1 is not. The cast truncates toward zero (99.9 becomes 99),
      // and values beyond int range become Integer.MAX_VALUE.
      if (radius >= 0.0) {
        int intRadius = (int) radius;
        if (!fallback.b.B()) {
          fallback.r();
        }
        fallbackMessage = (Category.Route) fallback.b;
        fallbackMessage.bitField0 |= 2;
        fallbackMessage.radius = intRadius;
      }
      if (!request.b.B()) {
        request.r();
      }
      trip = (TransitProtos.Trip) request.b;
      Category.Route builtFallback = (Category.Route) fallback.p();
      Objects.requireNonNull(builtFallback);
      trip.fare = builtFallback;
      trip.bitField0 |= 0x800000;
    }

    // Read from the request after the modifier ran, so its details survive, except that enabled is
    // forced to false with bit 0x10.
    ExtraOptions currentDetails = ((TransitProtos.Trip) request.b).details;

    if (currentDetails == null) {
      currentDetails = ExtraOptions.DEFAULT_INSTANCE;
    }

    ExtraOptions.Builder details =
        (ExtraOptions.Builder) ExtraOptions.DEFAULT_INSTANCE.a(currentDetails);
    if (!details.b.B()) {
      details.r();
    }
    ExtraOptions detailsMessage = (ExtraOptions) details.b;
    detailsMessage.bitField0 |= 0x10;
    detailsMessage.enabled = false;
    ExtraOptions builtDetails = (ExtraOptions) details.p();
    if (!request.b.B()) {
      request.r();
    }
    trip = (TransitProtos.Trip) request.b;
    Objects.requireNonNull(builtDetails);
    trip.details = builtDetails;
    trip.bitField1 |= 0x10000;

    // Calendar and frequency are likewise taken from the request as the modifier left it. They are
    // written back at the end of build() even when tollPasses is null.
    RoutingSettings currentCalendar = ((TransitProtos.Trip) request.b).calendar;

    if (currentCalendar == null) {
      currentCalendar = RoutingSettings.DEFAULT_INSTANCE;
    }

    RoutingSettings.Builder routingSettings =
        (RoutingSettings.Builder) RoutingSettings.DEFAULT_INSTANCE.a(currentCalendar);
    CountFlagMessage currentFrequency = ((TransitProtos.Trip) request.b).frequency;

    if (currentFrequency == null) {
      currentFrequency = CountFlagMessage.DEFAULT_INSTANCE;
    }

    CountFlagMessage.Builder frequency =
        (CountFlagMessage.Builder) CountFlagMessage.DEFAULT_INSTANCE.a(currentFrequency);

    // tollPassList is reassigned before any entry is applied, so passes from the template or the
    // modifier are dropped whenever a map is supplied.
    if (tollPasses != null) {
      if (!routingSettings.b.B()) {
        routingSettings.r();
      }
      ((RoutingSettings) routingSettings.b).tollPassList = ap_2.v();

      for (Map.Entry<TollType, Integer> entry : az.a(tollPasses).entrySet()) {
        TollType type = az.a(entry.getKey());
        // The Integer is unboxed here for every branch; each branch then reads it as a flag, an
        // enum number, a count or a pass id.
        int arg = az.a(entry.getValue()).intValue();

        // Ordinal-based dispatch ties each branch to the declaration order of the TollType
        // constants, so reordering them would send keys to different fields. Ordinals above 15
        // fall to default and are ignored.
        switch (type.ordinal()) {
          case 0:
            {
              TollPassInfo.Provider provider = TollPassInfo.Provider.US_WA_GOOD_TO_GO;
              break;
            }
          case 1:
            {
              TollPassInfo.Provider provider = TollPassInfo.Provider.JP_ETC;
              break;
            }
          case 2:
            {
              TollPassInfo.Provider provider = TollPassInfo.Provider.JP_ETC2;
              break;
            }
          case 3:
            {
              // Any non-zero value means true: 2 sets option1 to true, and 0 sets it to false with
              // its presence bit still set.
              boolean value3 = arg != 0;
              if (!routingSettings.b.B()) {
                routingSettings.r();
              }
              RoutingSettings settings3 = (RoutingSettings) routingSettings.b;
              settings3.bitField0 |= 1;
              settings3.option1 = value3;
              break;
            }
          case 4:
            {
              boolean value4 = arg != 0;
              if (!routingSettings.b.B()) {
                routingSettings.r();
              }
              RoutingSettings settings4 = (RoutingSettings) routingSettings.b;
              settings4.bitField0 |= 2;
              settings4.option2 = value4;
              break;
            }
          case 5:
            {
              // The current flagSettings, or its default when absent, is passed to a new builder.
              // Only enabled (bit 2) is set, and the result is stored back with bit 0x80000.
              RoutingSettings.SettingsFlag currentFlagSettings =
                  ((RoutingSettings) routingSettings.b).flagSettings;

              if (currentFlagSettings == null) {
                currentFlagSettings = RoutingSettings.SettingsFlag.DEFAULT_INSTANCE;
              }

              RoutingSettings.SettingsFlag.Builder flagSettings =
                  (RoutingSettings.SettingsFlag.Builder)
                      ((ap_2.b_2) currentFlagSettings.a(ap_2.g_2.e, null)).a(currentFlagSettings);
              boolean value5 = arg != 0;
              if (!flagSettings.b.B()) {
                flagSettings.r();
              }
              RoutingSettings.SettingsFlag flagMessage =
                  (RoutingSettings.SettingsFlag) flagSettings.b;
              flagMessage.bitField0 |= 2;
              flagMessage.enabled = value5;
              RoutingSettings.SettingsFlag builtFlag =
                  (RoutingSettings.SettingsFlag) flagSettings.p();
              if (!routingSettings.b.B()) {
                routingSettings.r();
              }
              RoutingSettings settings5 = (RoutingSettings) routingSettings.b;
              Objects.requireNonNull(builtFlag);
              settings5.flagSettings = builtFlag;
              settings5.bitField0 |= 0x80000;
              break;
            }
          case 6:
            {
              // This flag goes on the trip itself as realtime (bit 0x800), not into the routing
              // settings.
              boolean value6 = arg != 0;
              if (!request.b.B()) {
                request.r();
              }
              TransitProtos.Trip trip6 = (TransitProtos.Trip) request.b;
              trip6.bitField0 |= 0x800;
              trip6.realtime = value6;
              break;
            }
          case 7:
          case 8:
          case 9:
          case 10:
            // Ordinals 7 to 10 each map to one of four TollPassKey values in applyTollPass.
            applyTollPass(routingSettings, entry);
            break;
          case 11:
            {
              // arg is taken as a TripOrder number and written with bit 0x400.
              TransitProtos.Trip.TripOrder order = TransitProtos.Trip.TripOrder.forNumber(arg);
              if (!request.b.B()) {
                request.r();
              }
              TransitProtos.Trip trip11 = (TransitProtos.Trip) request.b;
              trip11.order = order.number;
              trip11.bitField0 |= 0x400;
              break;
            }
          case 12:
            {
              if (!request.b.B()) {
                request.r();
              }
              TransitProtos.Trip trip12 = (TransitProtos.Trip) request.b;
              // A positive count sets stopCount. Zero or a negative value, such as -3, clears bit
              // 0x200 and zeroes the field, so it reads as absent.
              if (arg > 0) {
                trip12.bitField0 |= 0x200;
                trip12.stopCount = arg;
              } else {
                trip12.bitField0 &= ~0x200;
                trip12.stopCount = 0;
              }
              break;
            }
          case 13:
            {
              // Goes into the frequency builder, which is written to the trip only at the end of
              // build().
              boolean value13 = arg != 0;
              if (!frequency.b.B()) {
                frequency.r();
              }
              CountFlagMessage frequencyMessage = (CountFlagMessage) frequency.b;
              frequencyMessage.bitField0 |= 1;
              frequencyMessage.enabled = value13;
              break;
            }
          case 14:
            {
              // Built without reading the settings' current tollPassInfo, so any earlier one is
              // replaced, not extended. Only enabled (bit 1) is set, and the message is stored
              // with bit 0x20000.
              TollPassInfo.Builder tollPassInfo = (TollPassInfo.Builder) TollPassInfo.DEFAULT_INSTANCE.q();
              boolean value14 = arg != 0;
              if (!tollPassInfo.b.B()) {
                tollPassInfo.r();
              }
              TollPassInfo tollPassInfoMessage = (TollPassInfo) tollPassInfo.b;
              tollPassInfoMessage.bitField0 |= 1;
              tollPassInfoMessage.enabled = value14;
              TollPassInfo builtTollPassInfo = (TollPassInfo) tollPassInfo.p();
              if (!routingSettings.b.B()) {
                routingSettings.r();
              }
              RoutingSettings settings14 = (RoutingSettings) routingSettings.b;
              Objects.requireNonNull(builtTollPassInfo);
              settings14.tollPassInfo = builtTollPassInfo;
              settings14.bitField0 |= 0x20000;
              break;
            }
          case 15:
            // Has no effect when the travel-mode-settings flag is off.
            applyTripMode(routingSettings, arg);
            break;
          default:
            break;
        }
      }
    }

    // Read after the toll-pass loop, so it reflects the calendar as that loop changed it. The
    // report mode is always set to TRIP_TRAFFIC_REPORT_NAVIGATION (bit 0x40), and
    // includeTrafficTrend is zeroed with its bit 0x100 cleared.
    TrafficReportSettings currentTrafficReport =
        ((RoutingSettings) routingSettings.b).trafficReport;

    if (currentTrafficReport == null) {
      currentTrafficReport = TrafficReportSettings.DEFAULT_INSTANCE;
    }

    TrafficReportSettings.TrafficReportSettingsBuilder trafficReport =
        (TrafficReportSettings.TrafficReportSettingsBuilder)
            TrafficReportSettings.DEFAULT_INSTANCE.a(currentTrafficReport);
    TrafficReportSettings.TripTrafficReportMode reportMode =
        TrafficReportSettings.TripTrafficReportMode.TRIP_TRAFFIC_REPORT_NAVIGATION;
    if (!trafficReport.b.B()) {
      trafficReport.r();
    }
    TrafficReportSettings trafficReportMessage = (TrafficReportSettings) trafficReport.b;
    trafficReportMessage.reportMode = reportMode.number;
    trafficReportMessage.bitField0 |= 0x40;
    if (!trafficReport.b.B()) {
      trafficReport.r();
    }
    trafficReportMessage = (TrafficReportSettings) trafficReport.b;
    trafficReportMessage.bitField0 &= ~0x100;
    trafficReportMessage.includeTrafficTrend = 0;

    q_2 currentOrigin = origin;
    if (currentOrigin != null) {
      if (!trafficReport.b.B()) {
        trafficReport.r();
      }
      trafficReportMessage = (TrafficReportSettings) trafficReport.b;
      Objects.requireNonNull(currentOrigin);
      trafficReportMessage.bitField0 |= 1;
      trafficReportMessage.extraData = currentOrigin;
    }

    if (!routingSettings.b.B()) {
      routingSettings.r();
    }
    RoutingSettings settingsMessage = (RoutingSettings) routingSettings.b;
    TrafficReportSettings builtTrafficReport = (TrafficReportSettings) trafficReport.p();
    Objects.requireNonNull(builtTrafficReport);
    // Bit 0x100 of RoutingSettings marks trafficReport, and bit 4 of the trip marks calendar.
    settingsMessage.trafficReport = builtTrafficReport;
    settingsMessage.bitField0 |= 0x100;

    if (!request.b.B()) {
      request.r();
    }
    trip = (TransitProtos.Trip) request.b;
    RoutingSettings builtSettings = (RoutingSettings) routingSettings.p();
    Objects.requireNonNull(builtSettings);
    trip.calendar = builtSettings;
    trip.bitField0 |= 4;

    if (!request.b.B()) {
      request.r();
    }
    trip = (TransitProtos.Trip) request.b;
    CountFlagMessage builtFrequency = (CountFlagMessage) frequency.p();
    Objects.requireNonNull(builtFrequency);
    // Bit 0x10 marks frequency; this message holds the request's current frequency plus the
    // enabled flag from ordinal 13 when that key was present.
    trip.frequency = builtFrequency;
    trip.bitField0 |= 0x10;
    // build() assigns none of this object's fields, so repeated calls use the same inputs.
    return (TransitProtos.Trip) request.p();
  }

  /**
   * Each ordinal from 7 to 10 binds its value, read as a TollPassId number, under a different
   * TollPassKey. build() calls this only for those ordinals, so the default branch is not reached
   * from there.
   */
  private static void applyTollPass(
      RoutingSettings.Builder settings, Map.Entry<TollType, Integer> entry) {
    switch (entry.getKey().ordinal()) {
      case 7:
        TollPassBinder.bind(TollPassKey.TOLL_A, settings,
            RoutingSettings.TollPassType.TollPassId.forNumber(entry.getValue().intValue()));
        break;
      case 8:
        TollPassBinder.bind(TollPassKey.TOLL_B, settings,
            RoutingSettings.TollPassType.TollPassId.forNumber(entry.getValue().intValue()));
        break;
      case 9:
        TollPassBinder.bind(TollPassKey.TOLL_C, settings,
            RoutingSettings.TollPassType.TollPassId.forNumber(entry.getValue().intValue()));
        break;
      case 10:
        TollPassBinder.bind(TollPassKey.TOLL_D, settings,
            RoutingSettings.TollPassType.TollPassId.forNumber(entry.getValue().intValue()));
        break;
      default:
        break;
    }
  }

  /**
   * When the flag is on, the current travelModeSettings (or its default) is passed to a new
   * builder, and its mode is set from TripModeConverter.toMode(mode) with bit 1. The result is
   * then stored in the calendar with bit 0x100000; when the flag is off, the calendar is left
   * unchanged.
   */
  private void applyTripMode(RoutingSettings.Builder calendar, int mode) {
    if (flags.isTravelModeSettingsEnabled()) {
      RoutingSettings.TravelModeSettings currentTravelModeSettings =
          ((RoutingSettings) calendar.b).travelModeSettings;
      if (currentTravelModeSettings == null) {
        currentTravelModeSettings = RoutingSettings.TravelModeSettings.DEFAULT_INSTANCE;
      }
      RoutingSettings.TravelModeSettings.Builder settings =
          (RoutingSettings.TravelModeSettings.Builder)
              ((ap_2.b_2) currentTravelModeSettings.a(ap_2.g_2.e, null))
                  .a(currentTravelModeSettings);
      RoutingSettings.TravelModeSettings.Mode convertedMode = TripModeConverter.toMode(mode);
      if (!settings.b.B()) {
        settings.r();
      }
      RoutingSettings.TravelModeSettings settingsMessage =
          (RoutingSettings.TravelModeSettings) settings.b;
      settingsMessage.mode = convertedMode.number;
      settingsMessage.bitField0 |= 1;
      RoutingSettings.TravelModeSettings builtSettings =
          (RoutingSettings.TravelModeSettings) settings.p();
      if (!calendar.b.B()) {
        calendar.r();
      }
      RoutingSettings calendarMessage = (RoutingSettings) calendar.b;
      Objects.requireNonNull(builtSettings);
      calendarMessage.travelModeSettings = builtSettings;
      calendarMessage.bitField0 |= 0x100000;
    }
  }
}
