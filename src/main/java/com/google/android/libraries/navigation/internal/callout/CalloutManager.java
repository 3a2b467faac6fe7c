/*
 * Decides whether a route label gets a callout and, if it does, turns the label into styled
 * segments through the LabelRenderer. The label's type is first checked against the TripFlags
 * switches. If the label has an icon, the ColorResolver builds the icon's style from the text
 * picked by getCalloutText. That style and the icon's position are then wrapped into a
 * RouteLabelInfo. The renderer receives this icon list along with the label's texts, the pill
 * background and the configuration from resources.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.incidents.IconPair;
import com.google.android.libraries.navigation.internal.incidents.IncidentStyles;
import com.google.android.libraries.navigation.internal.polyline.JoinStyle;
import com.google.android.libraries.navigation.internal.routing2.IncidentInfo;
import com.google.android.libraries.navigation.internal.routing2.RouteLabel;
import com.google.android.libraries.navigation.internal.routing2.RouteLabel.Label.Icon;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;
import com.google.android.libraries.navigation.internal.trip.TripFlags;

/**
 * Builds the styled segments of route label callouts.
 */
public final class CalloutManager {

    private final TripFlags resourceProvider;
    private final LabelRenderer calloutFactory;


    public CalloutManager(TripFlags resourceProvider, LabelRenderer calloutFactory) {
        this.resourceProvider = resourceProvider;
        this.calloutFactory = calloutFactory;
    }

    /**
     * Returns the callout segments for a route label, or an empty list if its type is disabled.
     */
    public ImmutableList<JoinStyle> createCallouts(Resources resources, RouteLabel.Label label, ColorResolver colorResolver, BitmapHandle pillBackground, boolean isSelectedRoute, boolean isDarkMode) {
        // forNumber returns null for a type number it does not know, and that case is checked as
        // TYPE_UNKNOWN.
        RouteLabel.Label.LabelType labelType = RouteLabel.Label.LabelType.forNumber(label.type);
        if (!isTypeEnabled(labelType == null ? RouteLabel.Label.LabelType.TYPE_UNKNOWN : labelType)) {
            return ImmutableList.of();
        }

        ImmutableList<RouteLabelInfo> icons = ImmutableList.of();
        // Presence mask 4 on the label decides whether it has an icon; without it the renderer
        // gets an empty icon list.
        if ((label.bitField0 & 4) != 0) {
            Icon icon = label.icon;
            // A null icon field is read as Icon.DEFAULT_INSTANCE, both here when choosing the
            // style text and below when reading the position.
            BitmapHandle iconStyle = colorResolver.createIconStyle(resources, getCalloutText((icon == null ?
                            Icon.DEFAULT_INSTANCE :
                            icon),
                    isSelectedRoute, isDarkMode), isDarkMode);
            CalloutGeometryFactory calloutGeometryFactory = new CalloutGeometryFactory();
            RouteLabelInfoBuilder calloutIconBuilder =
                    calloutGeometryFactory.setIconStyle(iconStyle);
            Icon icon1 = label.icon;
            // A position number that forNumber does not recognise becomes POSITION_UNKNOWN, which
            // the renderer does not place on either side of the text.
            Icon.Position position = Icon.Position.forNumber((icon1 == null ? Icon.DEFAULT_INSTANCE : icon1).position);
            RouteLabelInfo calloutIcon = calloutIconBuilder.setType(position == null ?
                            Icon.Position.POSITION_UNKNOWN :
                            position)
                    .build();
            icons = ImmutableList.of(calloutIcon);
        }

        return calloutFactory.createLabels(resources.getConfiguration(), pillBackground, ImmutableList.copyOf(label.texts), icons, false, false, isDarkMode);
    }

    /**
     * When the icon carries incident info (mask 4), picks from the day or night IconPair of that
     * incident. For example, on a selected route with a non-null secondary string, the secondary
     * is returned; otherwise the primary is returned if it is non-null. With no incident, or with
     * neither string usable, the icon's own text is returned.
     */
    public static String getCalloutText(Icon icon, boolean isSelectedRoute, boolean isDarkMode) {
        if ((icon.bitField0 & 4) != 0) {
            IncidentInfo incidentInfo = icon.incident;
            IconPair iconPair = isDarkMode ?
                    IncidentStyles.getNightIcons(incidentInfo == null ?
                            IncidentInfo.DEFAULT_INSTANCE :
                            incidentInfo) :
                    IncidentStyles.getDayIcons(incidentInfo == null ?
                            IncidentInfo.DEFAULT_INSTANCE :
                            incidentInfo);

            String iconText = iconPair.getSecondary();
            String labelText = iconPair.getPrimary();
            boolean showIconText = isSelectedRoute && iconText != null;
            if (showIconText) {
                return iconText;
            } else if (labelText != null) {
                return labelText;
            }
        }

        // Falls back to the icon's own text.
        return icon.text;
    }

    private boolean isTypeEnabled(RouteLabel.Label.LabelType labelType) {
        // Label types are matched by their position in the enum.
        switch (labelType.ordinal()) {
            case 1:
                return resourceProvider.areIncidentCalloutsEnabled();
            case 2:
                return resourceProvider.areTollCalloutsEnabled();
            case 3:
            case 4:
                return resourceProvider.areTrafficCalloutsEnabled();
            case 5:
                return false;
            default:
                return true;
        }
    }
}
