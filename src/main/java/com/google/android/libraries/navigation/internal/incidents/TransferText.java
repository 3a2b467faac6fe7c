package com.google.android.libraries.navigation.internal.incidents;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.base.StyleBuilder;
import com.google.android.libraries.navigation.internal.routing2.StopName;
import com.google.android.libraries.navigation.internal.text.TransitPlurals;
import com.google.android.libraries.navigation.internal.text.TransitStrings;
import com.google.android.libraries.navigation.internal.util.Diagnostics;

/** Provides methods to get transfer text based on a {@link StopName}. */
public final class TransferText {

  /**
   * Gets the description of a transfer.
   *
   * @param resources The resources to get the strings from.
   * @param departureRouteSymbol The short name (symbol) of the departing route.
   * @param departureStopName The name of the departure stop. May be empty.
   * @param destination The name of the destination stop.
   * @param tripSignName The title of the transit trip.
   */
  public static String getTransferDescription(
      Resources resources,
      String departureRouteSymbol,
      String departureStopName,
      String destination,
      String tripSignName) {
    return resources.getString(
        TransitStrings.TRANSFER_DESCRIPTION,
        buildTransferText(resources, departureRouteSymbol, departureStopName, tripSignName),
        destination);
  }

  /**
   * Gets a condensed description of a transfer.
   *
   * @param resources The resources to get the strings from.
   * @param departureRouteSymbol The short name (symbol) of the departing route.
   * @param departureStopName The name of the departure stop. May be empty.
   * @param destination The name of the destination stop.
   * @param tripSignName The title of the transit trip.
   */
  public static String getTransferSummary(
      Resources resources,
      String departureRouteSymbol,
      String departureStopName,
      String destination,
      String tripSignName) {
    return resources.getString(
        TransitStrings.TRANSFER_SUMMARY,
        buildTransferText(resources, departureRouteSymbol, departureStopName, tripSignName),
        destination);
  }

  /** Gets the display name of a stop. Prefers the display name if available. */
  public static String getDisplayName(StopName stopNameInfo) {
    if (stopNameInfo == null) {
      return "";
    }

    // Bit 2 marks displayName as present and takes priority. Bit 1 marks name. With neither bit
    // set, or a null stop, the result is an empty string.
    if ((stopNameInfo.bitField0 & 2) != 0) {
      return stopNameInfo.displayName;
    } else if ((stopNameInfo.bitField0 & 1) != 0) {
      return stopNameInfo.name;
    } else {
      return "";
    }
  }

  /** Gets a pre-formatted description of the transfer destination. */
  public static String getDescription(Resources resources, String destination) {
    return resources.getString(TransitStrings.TRANSFER_DESTINATION, destination);
  }

  /** Gets a quantity string by pluralization. */
  public static String getQuantityText(Resources res, int quantity) {
    // The quantity is passed twice: once to choose the plural form and once as the format
    // argument.
    return res.getQuantityString(TransitPlurals.QUANTITY_TEXT, quantity, quantity);
  }

  /**
   * Gets a description of the departing line and stop.
   *
   * @param resources The resources to get the strings from.
   * @param departureRouteSymbol The short name (symbol) of the departing route.
   * @param departureStopName The name of the departure stop. Optional.
   * @param tripSignName The sign text of the trip. Optional.
   */
  private static String buildTransferText(
      Resources resources,
      String departureRouteSymbol,
      String departureStopName,
      String tripSignName) {
    // Null route and sign values are logged and replaced with empty strings, so the formatted text
    // still builds instead of inserting "null".
    if (departureRouteSymbol == null) {
      Diagnostics.logError("Cannot get transfer description for null route name");
      departureRouteSymbol = "";
    }
    if (tripSignName == null) {
      Diagnostics.logError("Cannot get transfer description for null head sign");
      tripSignName = "";
    }
    // Both null and empty stop names choose the shorter string without a stop. Only a non-empty
    // stop name is included in the text.
    if (StyleBuilder.isNullOrEmpty(departureStopName)) {
      return resources.getString(
          TransitStrings.TRANSFER_LINE_AND_HEADSIGN, departureRouteSymbol, tripSignName);
    }
    return resources.getString(
        TransitStrings.TRANSFER_LINE_STOP_AND_HEADSIGN,
        departureRouteSymbol,
        departureStopName,
        tripSignName);
  }
}
