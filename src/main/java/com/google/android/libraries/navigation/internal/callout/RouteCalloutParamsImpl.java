/*
 * Holds an immutable set of twenty route-callout values and exposes them through the
 * AnnouncementParams accessors, each of which returns one field under a different name
 * (getStepIndex returns distanceInMeters, isRtl returns isSelectedRouteCallout, and so on). equals
 * reads the other object only through those accessors, so it can match any AnnouncementParams.
 * hashCode folds this object's own fields in the same order with the multiplier 1000003. toString
 * renders every field as name=value inside RouteCalloutParams{...}. The public constructor takes
 * an extra byte it ignores and forwards everything to the private one, which performs no checks,
 * so null handling is left to equals and hashCode.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.polyline.JoinStyle;
import com.google.android.libraries.navigation.internal.routing2.ChargingStationMatch;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;

import java.util.Objects;

final class RouteCalloutParamsImpl extends AnnouncementParams {
    /**
     * displayMode, calloutInfo, calloutInfoFormat, backgroundStyle, textStyle, spacer and
     * shortSpacer are dereferenced directly in equals and hashCode, so a null in any of them makes
     * those methods throw NullPointerException.
     */
    private final TravelMode displayMode;
    private final RouteMode calloutInfo;
    private final UnitSystem calloutInfoFormat;
    private final boolean isSelectedRouteCallout;
    private final boolean isSatelliteEnabled;
    /**
     * timeInSeconds and distanceInMeters are stored as given with no range check and are returned
     * by getStepTotal and getStepIndex respectively.
     */
    private final int timeInSeconds;
    private final int distanceInMeters;
    private final boolean isNightEnabled;
    private final boolean useRelativeUnits;
    private final boolean isNavigating;
    private final boolean isCarProjectedOrEmbeddedMap;
    private final boolean isOfflineRoute;
    /**
     * weather, selectedRouteSemanticLabelTripId and subTextStyle may be null: equals compares them
     * null-safely and hashCode counts a null as 0.
     */
    private final ChargingStationMatch.TemperatureInfo weather;
    private final String selectedRouteSemanticLabelTripId;
    private final BitmapHandle backgroundStyle;
    private final BitmapHandle textStyle;
    private final BitmapHandle subTextStyle;
    private final boolean useLightIcon;
    private final JoinStyle spacer;
    private final JoinStyle shortSpacer;

    /**
     * Copies each argument straight into the matching field; it is reached only through the public
     * constructor further down.
     */
    private RouteCalloutParamsImpl(
            TravelMode displayMode,
            RouteMode calloutInfo,
            UnitSystem calloutInfoFormat,
            boolean isSelectedRouteCallout,
            boolean isSatelliteEnabled,
            int timeInSeconds,
            int distanceInMeters,
            boolean isNightEnabled,
            boolean useRelativeUnits,
            boolean isNavigating,
            boolean isCarProjectedOrEmbeddedMap,
            boolean isOfflineRoute,
            ChargingStationMatch.TemperatureInfo weather,
            String selectedRouteSemanticLabelTripId,
            BitmapHandle backgroundStyle,
            BitmapHandle textStyle,
            BitmapHandle subTextStyle,
            boolean useLightIcon,
            JoinStyle spacer,
            JoinStyle shortSpacer) {
        this.displayMode = displayMode;
        this.calloutInfo = calloutInfo;
        this.calloutInfoFormat = calloutInfoFormat;
        this.isSelectedRouteCallout = isSelectedRouteCallout;
        this.isSatelliteEnabled = isSatelliteEnabled;
        this.timeInSeconds = timeInSeconds;
        this.distanceInMeters = distanceInMeters;
        this.isNightEnabled = isNightEnabled;
        this.useRelativeUnits = useRelativeUnits;
        this.isNavigating = isNavigating;
        this.isCarProjectedOrEmbeddedMap = isCarProjectedOrEmbeddedMap;
        this.isOfflineRoute = isOfflineRoute;
        this.weather = weather;
        this.selectedRouteSemanticLabelTripId = selectedRouteSemanticLabelTripId;
        this.backgroundStyle = backgroundStyle;
        this.textStyle = textStyle;
        this.subTextStyle = subTextStyle;
        this.useLightIcon = useLightIcon;
        this.spacer = spacer;
        this.shortSpacer = shortSpacer;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity short-cut: an object always equals itself without any field being read.
        if (o == this) {
            return true;
        }
        // Accepts any AnnouncementParams, not only this class, and compares through its accessors,
        // so another implementation returning the same values from the same accessors is equal;
        // any other type, including null, falls through to false.
        if (o instanceof AnnouncementParams) {
            AnnouncementParams calloutParams = (AnnouncementParams) o;
            // Each field is paired with the accessor that returns it in this class, e.g.
            // timeInSeconds with getStepTotal() and distanceInMeters with getStepIndex(); && stops
            // at the first mismatch.
            if (this.displayMode.equals(calloutParams.getTravelMode())
                    && this.calloutInfo.equals(calloutParams.getRouteMode())
                    && this.calloutInfoFormat.equals(calloutParams.getUnitSystem())
                    && this.isSelectedRouteCallout == calloutParams.isRtl()
                    && this.isSatelliteEnabled == calloutParams.isEnabled()
                    && this.timeInSeconds == calloutParams.getStepTotal()
                    && this.distanceInMeters == calloutParams.getStepIndex()
                    && this.isNightEnabled == calloutParams.isFirstStep()
                    && this.useRelativeUnits == calloutParams.isHighlighted()
                    && this.isNavigating == calloutParams.isAlternate()
                    && this.isCarProjectedOrEmbeddedMap == calloutParams.isCompact()
                    && this.isOfflineRoute == calloutParams.hasExtraStep()) {
                ChargingStationMatch.TemperatureInfo temperatureInfo = this.weather;
                // The second group covers the remaining fields: weather is null-checked by hand so
                // null matches only a null getLocale(), the trip id and subTextStyle go through
                // Objects.equals so null equals null, and backgroundStyle, textStyle, spacer and
                // shortSpacer call equals on their own field.
                if ((temperatureInfo == null
                        ? calloutParams.getLocale() == null
                        : temperatureInfo.equals(calloutParams.getLocale()))
                        && (Objects.equals(this.selectedRouteSemanticLabelTripId, calloutParams.getTag()))
                        && this.backgroundStyle.equals(calloutParams.getPrimaryText())
                        && this.textStyle.equals(calloutParams.getTertiaryText())
                        && Objects.equals(this.subTextStyle, calloutParams.getSecondaryText())
                        && this.useLightIcon == calloutParams.isForward()
                        && this.spacer.equals(calloutParams.getSecondaryProto())
                        && this.shortSpacer.equals(calloutParams.getPrimaryProto())) {
                    return true;
                }
            }
        }
        // Reached for an argument that is not an AnnouncementParams or for any mismatch in either
        // group.
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in the next field, in the
        // same order equals checks them, and int overflow simply wraps. Booleans contribute 1231
        // for true and 1237 for false, and ints contribute their own value. Example start: a
        // displayMode hash of 7 gives 7 ^ 1000003 = 1000004, which is then multiplied by 1000003
        // before calloutInfo's hash is XORed in.
        int hash =
                ((((((((((((this.displayMode.hashCode() ^ 1000003) * 1000003 ^ this.calloutInfo.hashCode()) * 1000003
                        ^ this.calloutInfoFormat.hashCode()) * 1000003 ^ (this.isSelectedRouteCallout ? 1231 : 1237)) * 1000003
                        ^ (this.isSatelliteEnabled ? 1231 : 1237)) * 1000003 ^ this.timeInSeconds) * 1000003
                        ^ this.distanceInMeters) * 1000003 ^ (this.isNightEnabled ? 1231 : 1237)) * 1000003
                        ^ (this.useRelativeUnits ? 1231 : 1237)) * 1000003 ^ (this.isNavigating ? 1231 : 1237)) * 1000003
                        ^ (this.isCarProjectedOrEmbeddedMap ? 1231 : 1237)) * 1000003 ^ (this.isOfflineRoute ? 1231 : 1237)) * 1000003;
        ChargingStationMatch.TemperatureInfo temperatureInfo = this.weather;
        // A null weather contributes 0, matching the null-equals-null case in equals.
        int hashCode = (hash ^ (temperatureInfo == null ? 0 : temperatureInfo.hashCode())) * 1000003;
        String str = this.selectedRouteSemanticLabelTripId;
        // The trip id and subTextStyle contribute 0 when null. useLightIcon is written as a
        // negated test but still maps true to 1231 and false to 1237. The last field, shortSpacer,
        // is XORed in without a final multiplication.
        int hash2 =
                ((((((hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003 ^ this.backgroundStyle.hashCode()) * 1000003
                        ^ this.textStyle.hashCode()) * 1000003 ^ (this.subTextStyle == null ? 0 : this.subTextStyle.hashCode())) * 1000003
                        ^ (!this.useLightIcon ? 1237 : 1231)) * 1000003 ^ this.spacer.hashCode()) * 1000003
                        ^ this.shortSpacer.hashCode();
        return hash2;
    }

    @Override
    public final String toString() {
        // Object fields go through String.valueOf, so a null field becomes the text "null" rather
        // than throwing.
        String displayModeText = String.valueOf(this.displayMode);
        String calloutInfoText = String.valueOf(this.calloutInfo);
        String calloutInfoFormatText = String.valueOf(this.calloutInfoFormat);
        boolean isSelectedRouteCallout = this.isSelectedRouteCallout;
        boolean isSatelliteEnabled = this.isSatelliteEnabled;
        int timeInSeconds = this.timeInSeconds;
        int distanceInMeters = this.distanceInMeters;
        boolean isNightEnabled = this.isNightEnabled;
        boolean useRelativeUnits = this.useRelativeUnits;
        boolean isNavigating = this.isNavigating;
        boolean isCarProjectedOrEmbeddedMap = this.isCarProjectedOrEmbeddedMap;
        boolean isOfflineRoute = this.isOfflineRoute;
        String weatherText = String.valueOf(this.weather);
        String selectedRouteSemanticLabelTripId = this.selectedRouteSemanticLabelTripId;
        String backgroundStyleText = String.valueOf(this.backgroundStyle);
        String textStyleText = String.valueOf(this.textStyle);
        String subTextStyleText = String.valueOf(this.subTextStyle);
        boolean useLightIcon = this.useLightIcon;
        String spacerText = String.valueOf(this.spacer);
        String shortSpacerText = String.valueOf(this.shortSpacer);
        // The result opens with RouteCalloutParams{ and lists the fields in declaration order,
        // each introduced by its ", name=" literal, and ends with the closing brace passed in
        // last.
        StringBuilder builder = androidx.appcompat.graphics.drawable.a_2.e("RouteCalloutParams{displayMode=", displayModeText,
                ", calloutInfo=", calloutInfoText, ", calloutInfoFormat=");
        builder.append(calloutInfoFormatText);
        builder.append(", isSelectedRouteCallout=");
        builder.append(isSelectedRouteCallout);
        builder.append(", isSatelliteEnabled=");
        builder.append(isSatelliteEnabled);
        builder.append(", timeInSeconds=");
        builder.append(timeInSeconds);
        builder.append(", distanceInMeters=");
        builder.append(distanceInMeters);
        builder.append(", isNightEnabled=");
        builder.append(isNightEnabled);
        builder.append(", useRelativeUnits=");
        androidx.browser.browseractions.a_2.f(builder, useRelativeUnits, ", isNavigating=", isNavigating, ", isCarProjectedOrEmbeddedMap=");
        androidx.browser.browseractions.a_2.f(builder, isCarProjectedOrEmbeddedMap, ", isOfflineRoute=", isOfflineRoute, ", weather=");
        androidx.appcompat.widget.b_2.j(builder, weatherText, ", selectedRouteSemanticLabelTripId=", selectedRouteSemanticLabelTripId, ", backgroundStyle=");
        androidx.appcompat.widget.b_2.j(builder, backgroundStyleText, ", textStyle=", textStyleText, ", subTextStyle=");
        builder.append(subTextStyleText);
        builder.append(", useLightIcon=");
        builder.append(useLightIcon);
        builder.append(", spacer=");
        return android.support.v4.media.session.c_2.d(builder, spacerText, ", shortSpacer=", shortSpacerText, "}");
    }

    /**
     * The trailing byte is never read; it only gives this constructor a signature distinct from
     * the private one it forwards to.
     */
    public RouteCalloutParamsImpl(
            TravelMode displayMode,
            RouteMode calloutInfo,
            UnitSystem calloutInfoFormat,
            boolean isSelectedRouteCallout,
            boolean isSatelliteEnabled,
            int timeInSeconds,
            int distanceInMeters,
            boolean isNightEnabled,
            boolean useRelativeUnits,
            boolean isNavigating,
            boolean isCarProjectedOrEmbeddedMap,
            boolean isOfflineRoute,
            ChargingStationMatch.TemperatureInfo weather,
            String selectedRouteSemanticLabelTripId,
            BitmapHandle backgroundStyle,
            BitmapHandle textStyle,
            BitmapHandle subTextStyle,
            boolean useLightIcon,
            JoinStyle spacer,
            JoinStyle shortSpacer,
            byte unused) {
        this(displayMode, calloutInfo, calloutInfoFormat, isSelectedRouteCallout, isSatelliteEnabled, timeInSeconds,
                distanceInMeters, isNightEnabled, useRelativeUnits, isNavigating, isCarProjectedOrEmbeddedMap,
                isOfflineRoute, weather, selectedRouteSemanticLabelTripId, backgroundStyle, textStyle, subTextStyle,
                useLightIcon, spacer, shortSpacer);
    }

    /**
     * Each accessor below returns one field under its AnnouncementParams name, and equals relies
     * on exactly these pairings, so moving an accessor to another field also means changing the
     * matching comparison in equals.
     */
    @Override
    public final int getStepIndex() {
        return this.distanceInMeters;
    }

    @Override
    public final int getStepTotal() {
        return this.timeInSeconds;
    }

    @Override
    public final RouteMode getRouteMode() {
        return this.calloutInfo;
    }

    @Override
    public final TravelMode getTravelMode() {
        return this.displayMode;
    }

    @Override
    public final UnitSystem getUnitSystem() {
        return this.calloutInfoFormat;
    }

    /**
     * The text accessors map primary to backgroundStyle, secondary to subTextStyle (possibly null)
     * and tertiary to textStyle.
     */
    @Override
    public final BitmapHandle getPrimaryText() {
        return this.backgroundStyle;
    }

    @Override
    public final BitmapHandle getSecondaryText() {
        return this.subTextStyle;
    }

    @Override
    public final BitmapHandle getTertiaryText() {
        return this.textStyle;
    }

    /**
     * Primary returns shortSpacer and secondary returns spacer, the reverse of their declaration
     * order.
     */
    @Override
    public final JoinStyle getPrimaryProto() {
        return this.shortSpacer;
    }

    @Override
    public final JoinStyle getSecondaryProto() {
        return this.spacer;
    }

    /**
     * May return null; equals treats null on both sides as a match.
     */
    @Override
    public final ChargingStationMatch.TemperatureInfo getLocale() {
        return this.weather;
    }

    @Override
    public final String getTag() {
        return this.selectedRouteSemanticLabelTripId;
    }

    @Override
    public final boolean isCompact() {
        return this.isCarProjectedOrEmbeddedMap;
    }

    @Override
    public final boolean isAlternate() {
        return this.isNavigating;
    }

    @Override
    public final boolean isFirstStep() {
        return this.isNightEnabled;
    }

    @Override
    public final boolean hasExtraStep() {
        return this.isOfflineRoute;
    }

    @Override
    public final boolean isEnabled() {
        return this.isSatelliteEnabled;
    }

    @Override
    public final boolean isRtl() {
        return this.isSelectedRouteCallout;
    }

    /**
     * Returns useLightIcon, the only boolean compared in the second group of equals.
     */
    @Override
    public final boolean isForward() {
        return this.useLightIcon;
    }

    @Override
    public final boolean isHighlighted() {
        return this.useRelativeUnits;
    }
}
