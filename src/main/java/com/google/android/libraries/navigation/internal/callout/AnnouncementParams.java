/*
 * Defines the read-only values that drive building one directions callout: route and travel modes,
 * units, three text styles, two separator segments, the destination road text, display flags and a
 * step range. An instance comes from AnnouncementParamsBuilder.build() and is read throughout
 * DirectionsAnnouncer.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.polyline.JoinStyle;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;
import com.google.android.libraries.navigation.internal.routing2.ChargingStationMatch;

/**
 * Parameters for building a directions callout.
 */
abstract class AnnouncementParams {
    public AnnouncementParams() {}

    public abstract RouteMode routeMode();
    public abstract TravelMode travelMode();
    public abstract UnitSystem units();

    /**
     * Any of the three text handles may be null; createCallout and the label methods check for
     * that before rendering.
     */
    public abstract BitmapHandle primaryText();

    public abstract BitmapHandle tertiaryText();

    public abstract BitmapHandle secondaryText();

    public abstract JoinStyle hairSpaceSeparator();
    public abstract JoinStyle spaceSeparator();

    public abstract ChargingStationMatch.TemperatureInfo temperatureUnit();
    public abstract String destFormattedRoad();

    public abstract boolean firstStep();
    public abstract boolean curved();
    public abstract boolean alternate();
    public abstract boolean ferryCase();
    public abstract boolean wide();
    public abstract boolean nightMode();

    public abstract boolean bold();
    public abstract boolean guided();

    /**
     * startIndex and stepCount reach RouteMode.formatTitle unchanged, and only for travel modes
     * that do not map to a fixed arrival title.
     */
    public abstract int startIndex();
    public abstract int stepCount();
}
