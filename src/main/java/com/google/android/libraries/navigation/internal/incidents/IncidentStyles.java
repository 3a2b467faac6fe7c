/*
 * Turns incident schedules and incidents into display data: paired style strings for an address,
 * incident id sets, address lines, titles, labels, side of road, localized severity names and
 * marker images. Every method is static and keeps no state. Each method checks a schedule's
 * presence bits or content case before trusting a field, and substitutes a default instance or
 * enum value when data is absent or unrecognized. Marker images are either a tinted busyness
 * vector or a severity resource chosen through the two icon switch helpers. Two orderings, by
 * importance and by severity, feed the comparators built in the static initializer.
 */
package com.google.android.libraries.navigation.internal.incidents;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.google.android.libraries.navigation.internal.collect.IndexMapBuilder;
import com.google.android.libraries.navigation.internal.collect.FrozenSet;
import com.google.android.libraries.navigation.internal.collect.SetBuilder;
import com.google.android.libraries.navigation.internal.collect.Orderings;
import com.google.android.libraries.navigation.internal.collect.Ordering;
import com.google.android.libraries.navigation.internal.primitives.LongParser;
import com.google.android.libraries.navigation.internal.routing2.Address;
import com.google.android.libraries.navigation.internal.routing2.RestrictionSchedule;
import com.google.android.libraries.navigation.internal.navconfig2.AttributionMessages;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.drawing.ButtonFactory;
import com.google.android.libraries.navigation.internal.drawing.DrawableProvider;
import com.google.android.libraries.navigation.internal.style.StyleSpec;
import com.google.android.libraries.navigation.internal.model.Incident;
import com.google.android.libraries.navigation.internal.model.SortOrder;
import com.google.android.libraries.navigation.internal.drawables.IncidentIcons;
import com.google.android.libraries.navigation.internal.strings.IncidentStrings;
import com.google.android.libraries.navigation.internal.vectors.VectorIcons;
import com.google.android.libraries.navigation.internal.colors.Palette;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Holds the logic for handling incident styles.
 */
public final class IncidentStyles {

  /**
   * Orders incidents by the importance in their schedule details. The content is read as details
   * only when the content case is 25; otherwise the default details' importance is used, so all
   * such incidents rank alongside that default.
   */
  private static final Ordering<Incident> importanceKey =
      Orderings.natural.onResultOf(
          (Incident incident) -> {
            RestrictionSchedule schedule = incident.getSchedule();
            if (schedule.contentCase == 25) {
              return ((RestrictionSchedule.Details) schedule.content).importance;

            }
            return RestrictionSchedule.Details.defaultInstance.importance;
          });

  /**
   * Ranks severities in the listed order INFORMATION, WARNING, ALERT, CRITICAL, and the severity
   * comparator below reverses it.
   */
  private static final Ordering<RestrictionSchedule.Severity> severityOrder =
      Ordering.explicit(RestrictionSchedule.Severity.INFORMATION,
                   new RestrictionSchedule.Severity[]{RestrictionSchedule.Severity.WARNING,
                                                RestrictionSchedule.Severity.ALERT,
                                                RestrictionSchedule.Severity.CRITICAL});

  // Builds the comparators for each sort order; the built map is not kept.
  static {
    // Descending importance reverses the importance key, so the most important incident compares
    // first.
    new IndexMapBuilder<>()
        .put(SortOrder.DESCENDING_IMPORTANCE, importanceKey.reverse())
        .put(SortOrder.DESCENDING_SEVERITY,
            (Comparator<Incident>) (first, second) -> {
              Ordering<RestrictionSchedule.Severity> ordering = severityOrder.reverse();
              // A severity number with no enum value maps to INFORMATION on either side, so an
              // unknown severity sorts with information incidents.
              RestrictionSchedule.Severity firstSeverity =
                  RestrictionSchedule.Severity.forNumber(first.getSchedule().severity);
              RestrictionSchedule.Severity firstOrDefault =
                  firstSeverity == null ? RestrictionSchedule.Severity.INFORMATION : firstSeverity;
              RestrictionSchedule.Severity secondSeverity =
                  RestrictionSchedule.Severity.forNumber(second.getSchedule().severity);
              return ordering.compare(firstOrDefault,
                  secondSeverity == null ? RestrictionSchedule.Severity.INFORMATION : secondSeverity);
            })
        .build();
  }

  @DrawableRes
  private static int getSeverityIcon(RestrictionSchedule.Severity severity) {
    // Only ordinals 1 and 2 get distinct icons, and any other ordinal uses the info icon. The
    // argument must not be null because ordinal() is called on it, so callers map an unknown
    // severity number to INFORMATION first.
    switch (severity.ordinal()) {
      case 1:
        return IncidentIcons.ic_incident_warning;
      case 2:
        return IncidentIcons.ic_incident_alert;
      default:
        return IncidentIcons.ic_incident_info;
    }
  }

  @DrawableRes
  private static int getSeverityIconNight(RestrictionSchedule.Severity severity) {
    // Night counterpart of getSeverityIcon with the same ordinal mapping, so the two switches must
    // be kept in step.
    switch (severity.ordinal()) {
      case 1:
        return IncidentIcons.ic_incident_warning_night;
      case 2:
        return IncidentIcons.ic_incident_alert_night;
      default:
        return IncidentIcons.ic_incident_info_night;
    }
  }

  /**
   * The primary string is selected for the map context and the secondary for its night mode
   * context, both from the map type table.
   */
  public static IconPair getMapStyles(Address address) {
    return new IconPairBuilder()
        .setPrimary(StyleMaps.select(address, StyleMaps.mapTypes, StyleSpec.Context.CONTEXT_MAP))
        .setSecondary(StyleMaps.select(address, StyleMaps.mapTypes, StyleSpec.Context.CONTEXT_MAP_NIGHT_MODE))
        .build();
  }

  /**
   * Pairs the light and dark background monochrome callout contexts, again from the map type
   * table.
   */
  public static IconPair getMonochromeStyles(Address address) {
    return new IconPairBuilder()
        .setPrimary(StyleMaps.select(address, StyleMaps.mapTypes,
                                StyleSpec.Context.CONTEXT_DEFAULT_WITH_MONOCHROME_CALLOUTS))
        .setSecondary(StyleMaps.select(address, StyleMaps.mapTypes,
                               StyleSpec.Context.CONTEXT_DARK_BACKGROUND_WITH_MONOCHROME_CALLOUTS))
        .build();
  }


  /**
   * Uses the default type table rather than the map one, pairing the default and dark background
   * contexts.
   */
  public static IconPair getDefaultStyles(Address address) {
    return new IconPairBuilder()
        .setPrimary(StyleMaps.select(address, StyleMaps.defaultTypes,
                               StyleSpec.Context.CONTEXT_DEFAULT))
        .setSecondary(StyleMaps.select(address, StyleMaps.defaultTypes,
                               StyleSpec.Context.CONTEXT_DARK_BACKGROUND))
        .build();
  }

  public static FrozenSet<Long> getIncidentIds(RestrictionSchedule schedule) {
    SetBuilder<Long> builder = new SetBuilder<Long>();
    RestrictionSchedule.IncidentIds incidentIds;
    // The content is read as an id list only when the content case is 22; otherwise the default
    // instance's ids are used.
    if (schedule.contentCase == 22) {
      incidentIds = (RestrictionSchedule.IncidentIds) schedule.content;

    } else {
      incidentIds = RestrictionSchedule.IncidentIds.defaultInstance;
    }

    List<String> ids = incidentIds.ids;
    for (String id : ids) {
      try {
        // Each id is parsed in base 10, and one that throws NumberFormatException is logged and
        // skipped. For example, ids "12" and "x7" yield a set holding just 12.
        builder.add(Long.valueOf(LongParser.parse(id, 10)));
      } catch (NumberFormatException e) {
        Diagnostics.log("Non-numeric incident id %s", id);
      }
    }
    return builder.build();
  }

  public static List<String> getAddressLines(RestrictionSchedule schedule) {
    List<String> addressLines = new ArrayList<>();
    // Start lines are appended only when bit 0x2000000 of the presence mask is set, and they come
    // before any end lines. With neither bit set the list is empty.
    if ((schedule.presence & 0x2000000) != 0) {
      Address start = schedule.startAddress;
      // A flagged but null address is replaced by the default instance, so appendAll always
      // receives an object.
      if (start == null) {
        start = Address.defaultInstance;
      }
      StyleMaps.appendAll(addressLines, start);
    }
    if ((schedule.presence & 0x4000000) != 0) {
      Address end = schedule.endAddress;
      if (end == null) {
        end = Address.defaultInstance;
      }
      StyleMaps.appendAll(addressLines, end);
    }
    return addressLines;
  }

  public static String getTitle(RestrictionSchedule schedule) {
    return Texts.format(schedule.title);
  }

  /** Returns the marker image for the given incident. */
  public static DrawableProvider getIncidentIcon(Incident incident) {
    // A type number with no enum value counts as UNKNOWN and therefore takes the severity branch.
    RestrictionSchedule.Type type = RestrictionSchedule.Type.forNumber(incident.getSchedule().type);
    if ((type == null ? RestrictionSchedule.Type.UNKNOWN : type)
        .equals(RestrictionSchedule.Type.BUSYNESS)) {
      TransitProtos.StopInfo stopInfo = incident.getStopInfo();
      if (stopInfo != null) {
        AttributionMessages.Holder holder = stopInfo.stopType;
        // Busyness markers get the accent tint only when the stop type flags have bit 2 set, and a
        // null holder is read as the default instance.
        if (((holder == null ? AttributionMessages.Holder.defaultInstance : holder).flags & 2) != 0) {
          return ButtonFactory.tinted(VectorIcons.busyness, Palette.accent());
        }
      }
      // A busyness incident with no stop info, or without that flag bit, gets the neutral tint.
      return ButtonFactory.tinted(VectorIcons.busyness, Palette.neutral());
    } else {
      RestrictionSchedule.Severity severity =
          RestrictionSchedule.Severity.forNumber(incident.getSchedule().severity);
      return ButtonFactory.fromResource(getSeverityIcon(severity == null ? RestrictionSchedule.Severity.INFORMATION : severity));
    }
  }

  /** Returns the marker image for the given incident for night mode. */
  public static DrawableProvider getIncidentIconNight(Incident incident) {
    // Makes the same decisions as getIncidentIcon. Busyness markers are identical in both modes,
    // and only the severity resource switches to its night variant.
    RestrictionSchedule.Type type = RestrictionSchedule.Type.forNumber(incident.getSchedule().type);
    if ((type == null ? RestrictionSchedule.Type.UNKNOWN : type)
        .equals(RestrictionSchedule.Type.BUSYNESS)) {
      TransitProtos.StopInfo stopInfo = incident.getStopInfo();
      if (stopInfo != null) {
        AttributionMessages.Holder holder = stopInfo.stopType;
        if (((holder == null ? AttributionMessages.Holder.defaultInstance : holder).flags & 2) != 0) {
          return ButtonFactory.tinted(VectorIcons.busyness, Palette.accent());
        }
      }
      return ButtonFactory.tinted(VectorIcons.busyness, Palette.neutral());
    } else {
      RestrictionSchedule.Severity severity =
          RestrictionSchedule.Severity.forNumber(incident.getSchedule().severity);
      return ButtonFactory.fromResource(getSeverityIconNight(severity == null ? RestrictionSchedule.Severity.INFORMATION : severity));
    }
  }

  /** Returns the side of road of the first side-of-road entry that has one set. */
  public static RestrictionSchedule.SideOfRoad getSideOfRoad(List<RestrictionSchedule> schedules) {
    if (schedules != null) {
      for (RestrictionSchedule schedule : schedules) {
        // A schedule counts only if presence bit 8 is set, its type is SIDE_OF_ROAD and side bit
        // 0x8000000 is set. The first such schedule wins, and a side number with no enum value
        // gives NONE.
        if ((schedule.presence & 8) != 0) {
          RestrictionSchedule.Type type = RestrictionSchedule.Type.forNumber(schedule.type);
          if (type == null) {
            type = RestrictionSchedule.Type.UNKNOWN;
          }
          if (type == RestrictionSchedule.Type.SIDE_OF_ROAD
              && (schedule.presence & 0x8000000) != 0) {
            RestrictionSchedule.SideOfRoad side =
                RestrictionSchedule.SideOfRoad.forNumber(schedule.sideOfRoad);
            return side == null ? RestrictionSchedule.SideOfRoad.NONE : side;
          }
        }
      }
    }
    // A null list, an empty list or no matching schedule all yield NONE.
    return RestrictionSchedule.SideOfRoad.NONE;
  }

  public static String getLabel(RestrictionSchedule schedule, boolean darkBackground) {
    // The label comes from the end address, with the default instance used when that address is
    // null.
    Address address = schedule.endAddress != null ? schedule.endAddress : Address.defaultInstance;
    String label = null;
    if (darkBackground) {
      label = StyleMaps.select(address, StyleMaps.defaultTypes, StyleSpec.Context.CONTEXT_DARK_BACKGROUND);
    }

    // When darkBackground is false, or the dark background lookup returns null, the default
    // context lookup is used instead.
    if (label != null) {
      return label;
    }
    return StyleMaps.select(address, StyleMaps.defaultTypes, StyleSpec.Context.CONTEXT_DEFAULT);
  }

  /** Returns the localized name of the given severity. */
  public static String getSeverityLabel(Context context, RestrictionSchedule.Severity severity) {
    // Uses the same ordinal split as the icon helpers: ordinals 1 and 2 get their own strings, and
    // any other ordinal falls back to the information string. The severity must not be null.
    switch (severity.ordinal()) {
      case 1:
        return context.getString(IncidentStrings.places_incident_severity_warning);
      case 2:
        return context.getString(IncidentStrings.places_incident_severity_alert);
      default:
        return context.getString(IncidentStrings.places_incident_severity_information);
    }
  }
}
