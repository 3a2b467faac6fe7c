/*
 * Declares chainable setters that fill an AnnouncementParams; each returns the builder, and
 * build() produces the instance. In DirectionsAnnouncer, createSpanState first sets the three text
 * styles, the bold flag and both separators. createCallout then sets the remaining values from its
 * arguments and calls build() once per callout.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.polyline.JoinStyle;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;
import com.google.android.libraries.navigation.internal.routing2.ChargingStationMatch;

/** Builder for {@link AnnouncementParams}. */
abstract class AnnouncementParamsBuilder {
    public AnnouncementParamsBuilder() {}

    public abstract AnnouncementParamsBuilder setRouteMode(RouteMode routeMode);
    public abstract AnnouncementParamsBuilder setTravelMode(TravelMode travelMode);
    public abstract AnnouncementParamsBuilder setUnits(UnitSystem units);

    /**
     * The three handles come from LegendStyles and depend on the night, alternate and first-step
     * flags that createSpanState receives.
     */
    public abstract AnnouncementParamsBuilder setPrimaryText(BitmapHandle primaryText);
    public abstract AnnouncementParamsBuilder setTertiaryText(BitmapHandle tertiaryText);
    public abstract AnnouncementParamsBuilder setSecondaryText(BitmapHandle secondaryText);

    /**
     * Both separators are single-text segments in the LegendStyles text style: a hair space here
     * and a plain space in setSpaceSeparator.
     */
    public abstract AnnouncementParamsBuilder setHairSpaceSeparator(JoinStyle hairSpaceSeparator);
    public abstract AnnouncementParamsBuilder setSpaceSeparator(JoinStyle spaceSeparator);

    public abstract AnnouncementParamsBuilder setTemperatureUnit(ChargingStationMatch.TemperatureInfo temperatureUnit);
    public abstract AnnouncementParamsBuilder setDestFormattedRoad(String destFormattedRoad);

    public abstract AnnouncementParamsBuilder setCurved(boolean curved);
    public abstract AnnouncementParamsBuilder setAlternate(boolean alternate);
    public abstract AnnouncementParamsBuilder setFerryCase(boolean ferryCase);
    public abstract AnnouncementParamsBuilder setWide(boolean wide);
    public abstract AnnouncementParamsBuilder setNightMode(boolean nightMode);
    public abstract AnnouncementParamsBuilder setBold(boolean bold);
    public abstract AnnouncementParamsBuilder setGuided(boolean guided);

    public abstract AnnouncementParamsBuilder setFirstStep(boolean firstStep);
    public abstract AnnouncementParamsBuilder setStepCount(int stepCount);
    public abstract AnnouncementParamsBuilder setStartIndex(int startIndex);
    /**
     * Call after all setters. The text handles may still be null, and createCallout checks this
     * right after building.
     */
    public abstract AnnouncementParams build();
}
