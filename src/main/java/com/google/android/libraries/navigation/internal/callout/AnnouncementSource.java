/*
 * Declares a source that builds a Feature2 from a context, travel and route modes, a unit system,
 * display flags, segment and lane counts, temperature info and an accessibility label, and that
 * can be released afterwards.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.Context;

import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.routing2.ChargingStationMatch.TemperatureInfo;

public interface AnnouncementSource {
    
	Feature2 createFeature(Context context, TravelMode travelMode,
        RouteMode routeMode, UnitSystem unitSystem, boolean alwaysOn,
        boolean allEnabled, int segmentCount, int laneCount,
        boolean congested, boolean stepIndex, boolean icon,
        boolean mirrored, boolean speedCamera, TemperatureInfo tempInfo,
        String accessibilityLabel);
	
	void release();
}
