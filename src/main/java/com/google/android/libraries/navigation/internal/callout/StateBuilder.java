/*
 * Collects the settings for a route callout's announcement parameters and builds a
 * RouteCalloutParamsImpl from them. Reference values are null-checked in their setters. Primitive
 * values record a bit in presenceMask, since their defaults cannot show whether they were set.
 * build() succeeds only when all ten bits are set and every required reference is present;
 * secondaryTextStyle, label and unitInfo are optional. Setter names do not match the fields they
 * fill, so check each setter before changing one.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.polyline.JoinStyle;
import com.google.android.libraries.navigation.internal.routing2.ChargingStationMatch;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;

final class StateBuilder extends AnnouncementParamsBuilder {
    private TravelMode displayMode;
    private RouteMode calloutInfo;
    private UnitSystem calloutInfoFormat;
    private boolean isSelectedRouteCallout;
    private boolean isSatelliteEnabled;
    private int timeInSeconds;
    private int distanceInMeters;
    private boolean isNightEnabled;
    private boolean useRelativeUnits;
    private boolean isNavigating;
    private boolean isCarProjectedOrEmbeddedMap;
    private boolean isOfflineRoute;
    private ChargingStationMatch.TemperatureInfo unitInfo;
    private String label;
    private BitmapHandle backgroundStyle;
    private BitmapHandle textStyle;
    private BitmapHandle secondaryTextStyle;
    private boolean useLightIcon;
    private JoinStyle spacer;
    private JoinStyle shortSpacer;
    /**
     * One bit per primitive field: 1 isSelectedRouteCallout, 2 isSatelliteEnabled, 4
     * timeInSeconds, 8 distanceInMeters, 16 isNightEnabled, 32 useRelativeUnits, 64 isNavigating,
     * 128 isCarProjectedOrEmbeddedMap, 256 isOfflineRoute, 512 useLightIcon; all ten together make
     * 1023.
     */
    private short presenceMask;

    @Override
    public final AnnouncementParamsBuilder setPrimaryProto(BitmapHandle styleData) {
        if (styleData == null) {
            throw new NullPointerException("Null backgroundStyle");
        }
        this.backgroundStyle = styleData;
        return this;
    }

    @Override
    public final AnnouncementParamsBuilder setAlternate(boolean alternate) {
        // setAlternate fills isNavigating, bit 64; calling it again re-sets the same bit and the
        // last value wins.
        this.isNavigating = alternate;
        this.presenceMask = (short) (presenceMask | 64);
        return this;
    }

    @Override
    public final AnnouncementParamsBuilder setFirstStep(boolean firstStep) {
        // setFirstStep fills isNightEnabled, bit 16.
        this.isNightEnabled = firstStep;
        this.presenceMask = (short) (presenceMask | 16);
        return this;
    }

    @Override
    public final AnnouncementParamsBuilder setExtraStep(boolean lastStep) {
        // setExtraStep fills isOfflineRoute, bit 256.
        this.isOfflineRoute = lastStep;
        this.presenceMask = (short) (presenceMask | 256);
        return this;
    }

    @Override
    public final AnnouncementParamsBuilder setEnabled(boolean enabled) {
        // setEnabled fills isSatelliteEnabled, bit 2.
        this.isSatelliteEnabled = enabled;
        this.presenceMask = (short) (presenceMask | 2);
        return this;
    }

    @Override
    public final AnnouncementParamsBuilder setRtl(boolean selected) {
        // setRtl fills isSelectedRouteCallout, bit 1.
        this.isSelectedRouteCallout = selected;
        this.presenceMask = (short) (presenceMask | 1);
        return this;
    }

    @Override
    public final AnnouncementParamsBuilder setForward(boolean highlighted) {
        // setForward fills useLightIcon, bit 512.
        this.useLightIcon = highlighted;
        this.presenceMask = (short) (presenceMask | 512);
        return this;
    }

    @Override
    public final AnnouncementParamsBuilder setHighlighted(boolean selected) {
        // setHighlighted fills useRelativeUnits, bit 32.
        this.useRelativeUnits = selected;
        this.presenceMask = (short) (presenceMask | 32);
        return this;
    }

    @Override
    public final AnnouncementParamsBuilder setRouteMode(RouteMode annulus) {
        if (annulus == null) {
            throw new NullPointerException("Null calloutInfo");
        }
        this.calloutInfo = annulus;
        return this;
    }

    @Override
    public final AnnouncementParamsBuilder setSpacer(JoinStyle styleIdHandle) {
        if (styleIdHandle == null) {
            throw new NullPointerException("Null spacer");
        }
        this.spacer = styleIdHandle;
        return this;
    }

    @Override
    public final AnnouncementParamsBuilder setTertiaryText(BitmapHandle lineStyle) {
        if (lineStyle == null) {
            throw new NullPointerException("Null textStyle");
        }
        this.textStyle = lineStyle;
        return this;
    }

    @Override
    public final AnnouncementParamsBuilder setUnitSystem(UnitSystem distance) {
        if (distance == null) {
            throw new NullPointerException("Null calloutInfoFormat");
        }
        this.calloutInfoFormat = distance;
        return this;
    }

    @Override
    public final AnnouncementParamsBuilder setSecondaryProto(BitmapHandle lineStyle) {
        // Optional: null is accepted and passed to the built object as-is.
        this.secondaryTextStyle = lineStyle;
        return this;
    }

    @Override
    public final AnnouncementParamsBuilder setStepTotal(int left) {
        // setStepTotal fills timeInSeconds, bit 4.
        this.timeInSeconds = left;
        this.presenceMask = (short) (presenceMask | 4);
        return this;
    }

    @Override
    public final AnnouncementParamsBuilder setTravelMode(TravelMode containerDimens) {
        if (containerDimens == null) {
            throw new NullPointerException("Null displayMode");
        }
        this.displayMode = containerDimens;
        return this;
    }

    @Override
    public final AnnouncementParamsBuilder setStepIndex(int distanceInMeters) {
        // setStepIndex fills distanceInMeters, bit 8.
        this.distanceInMeters = distanceInMeters;
        presenceMask = (short) (presenceMask | 8);
        return this;
    }

    @Override
    public final AnnouncementParamsBuilder setCompact(boolean nightEnabled) {
        // setCompact fills isCarProjectedOrEmbeddedMap, bit 128.
        isCarProjectedOrEmbeddedMap = nightEnabled;
        presenceMask = (short) (presenceMask | 128);
        return this;
    }

    @Override
    public final AnnouncementParamsBuilder setTag(String alternateRouteTag) {
        // Optional and nullable, like unitInfo below.
        this.label = alternateRouteTag;
        return this;
    }

    @Override
    public final AnnouncementParamsBuilder setShortSpacer(JoinStyle shortSpacer) {
        if (shortSpacer == null) {
            throw new NullPointerException("Null shortSpacer");
        }
        this.shortSpacer = shortSpacer;
        return this;
    }

    @Override
    public final AnnouncementParamsBuilder setUnitInfo(ChargingStationMatch.TemperatureInfo unitInfo) {
        this.unitInfo = unitInfo;
        return this;
    }

    @Override
    public final AnnouncementParams build() {
        // If every setter ran except setStepIndex, the mask is 1023 - 8 = 1015, so this fails and
        // the message names distanceInMeters.
        if (presenceMask == 1023 && displayMode != null && calloutInfo != null && calloutInfoFormat != null && backgroundStyle != null && textStyle != null && spacer != null && shortSpacer != null) {
            return new RouteCalloutParamsImpl(displayMode, calloutInfo, calloutInfoFormat, isSelectedRouteCallout, isSatelliteEnabled, timeInSeconds, distanceInMeters, isNightEnabled, useRelativeUnits, isNavigating, isCarProjectedOrEmbeddedMap, isOfflineRoute, unitInfo, label, backgroundStyle, textStyle, secondaryTextStyle, useLightIcon, spacer, shortSpacer, (byte) 0);
        }
        // Missing names are appended in constructor-argument order, each with a leading space; the
        // checks mix null tests for references with mask-bit tests for primitives.
        StringBuilder builder = new StringBuilder();
        if (displayMode == null) {
            builder.append(" displayMode");
        }
        if (calloutInfo == null) {
            builder.append(" calloutInfo");
        }
        if (calloutInfoFormat == null) {
            builder.append(" calloutInfoFormat");
        }
        if ((presenceMask & 1) == 0) {
            builder.append(" isSelectedRouteCallout");
        }
        if ((presenceMask & 2) == 0) {
            builder.append(" isSatelliteEnabled");
        }
        if ((presenceMask & 4) == 0) {
            builder.append(" timeInSeconds");
        }
        if ((presenceMask & 8) == 0) {
            builder.append(" distanceInMeters");
        }
        if ((presenceMask & 16) == 0) {
            builder.append(" isNightEnabled");
        }
        if ((presenceMask & 32) == 0) {
            builder.append(" useRelativeUnits");
        }
        if ((presenceMask & 64) == 0) {
            builder.append(" isNavigating");
        }
        if ((presenceMask & 128) == 0) {
            builder.append(" isCarProjectedOrEmbeddedMap");
        }
        if ((presenceMask & 256) == 0) {
            builder.append(" isOfflineRoute");
        }
        if (backgroundStyle == null) {
            builder.append(" backgroundStyle");
        }
        if (textStyle == null) {
            builder.append(" textStyle");
        }
        if ((presenceMask & 512) == 0) {
            builder.append(" useLightIcon");
        }
        if (spacer == null) {
            builder.append(" spacer");
        }
        if (shortSpacer == null) {
            builder.append(" shortSpacer");
        }
        throw new IllegalStateException(androidx.compose.foundation.b_2.b("Missing required properties:", String.valueOf(builder)));
    }

    public StateBuilder() {}
}
