/*
 * Turns a route into the text lines of its callout. Instances come only from the two factories,
 * one taking the route's own callout location and one an explicit location. buildTexts picks time
 * or distance lines by unit system, may append a temperature line, and returns an immutable copy.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.collections.ImmutableList;
import com.google.android.libraries.navigation.internal.collections.ListFactory;
import com.google.android.libraries.navigation.internal.resources5.ArrayIds;
import com.google.android.libraries.navigation.internal.routing2.ChargingStationMatch;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.timeformat.DurationFormatter;
import com.google.android.libraries.navigation.internal.timeformat.TimeFormatter;
import com.google.android.libraries.navigation.internal.timeformat2.TimeFormatStrings;
import com.google.android.libraries.navigation.internal.units.UnitInfoFormatter;
import com.google.android.libraries.navigation.internal.util.Checks;
import com.google.android.libraries.navigation.internal.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class RouteMode extends RouteLabelFormatter {
    public static RouteMode fromRoute(RouteLeg route) {
        return new RouteMode(route, route.getCalloutLocation());
    }

    public static RouteMode fromRouteAndParams(RouteLeg route, CalloutAnchors.Location location) {
        return new RouteMode(route, location);
    }

    public final ImmutableList<String> buildTexts(UnitSystem units, int timeInSeconds, int distanceInMeters, boolean s, boolean h, boolean fixedPointFormat, Context context, ChargingStationMatch.TemperatureInfo i, DurationFormatter distanceFormatter) {
        List<String> textBars;
        // Ordinals follow UnitSystem's declaration order, TIME being 0 and DISTANCE 1, so
        // reordering that enum would swap these branches.
        switch (units.ordinal()) {
            case 0:
                textBars = buildPrimaryTexts(timeInSeconds, s, h, fixedPointFormat, context);
                break;
            case 1:
                textBars = distanceFormatter.formatDistance(distanceInMeters, s, false, this.routeData.distanceUnits, fixedPointFormat);
                break;
            default:
                // Any other ordinal leaves null, which the next check rejects.
                textBars = null;
                break;
        }
        Checks.checkNotNull(textBars);
        // The info line is added only when exactly one line exists, so a single "12 min" becomes
        // two entries while a two-line result stays as it is.
        if (i != null && textBars.size() == 1) {
            String label = String.format("%s %s", UnitInfoFormatter.format(i), i.label);
            textBars.add(label);
        }
        return ImmutableList.copyOf(textBars);
    }

    public static String getStringArrayItem(Resources resources, int index) {
        String[] labels = resources.getStringArray(ArrayIds.calloutAlphabeticLabels);
        // The index wraps with modulo: with 26 labels, index 27 yields labels[1].
        return labels[index % labels.length];
    }

    private final List<String> buildPrimaryTexts(int timeInSeconds, boolean s, boolean h, boolean fixedPointFormat, Context context) {
        ArrayList<String> textBars = new ArrayList<>();
        RouteLeg routeLeg = this.routeData;
        String totalTime = routeLeg.totalTimeText;
        // A non-empty total-time text is preferred unless h is set, and it is wrapped in the time
        // format string as a single line.
        if (routeLeg.hasTotalTime() && !h && !StringUtils.isNullOrEmpty(totalTime)) {
            textBars = ListFactory.newArrayList(context.getString(TimeFormatStrings.timeFormat, totalTime));
        } else {
            // Otherwise the duration is formatted into an array whose second element may be null.
            String[] textBarsArray = TimeFormatter.formatDuration(context, timeInSeconds, s, !h, this.routeData.hasTotalTime(), TimeFormatter.Style.CALLOUT);
            // With fixedPointFormat both parts are joined by a space into one line; otherwise they
            // become one or two separate lines.
            if (fixedPointFormat && textBarsArray[1] != null) {
                String textBar = String.format("%s %s", textBarsArray[0], textBarsArray[1]);
                textBars = ListFactory.newArrayList(textBar);
            } else {
                textBars.add(Checks.checkNotNull(textBarsArray[0]));
                if (textBarsArray[1] != null) {
                    textBars.add(textBarsArray[1]);
                }
            }
        }
        return textBars;
    }

    private RouteMode(RouteLeg routeData, CalloutAnchors.Location location) {
        super(routeData, location);
    }
}
