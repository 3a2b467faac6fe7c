/*
 * Deprecated overlay type built from PathPoint values. Its constructors accept points but declare
 * no fields, so an instance carries no state beyond its type.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.collections.ListHelpers;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

import java.util.List;

@Deprecated
public class PathOverlay implements SubclassMarker {

	/** Class representing a point belonging to a {@link PathOverlay}. */
	public static final class PathPoint {

		public PathPoint(GeoPoint geoPoint) {
		}

		public PathPoint(FlagDefinitions.Flag immutableLatLng) {
			// Converts the flag with GeoPoint.fromFlag before delegating to the GeoPoint
			// constructor.
			this(GeoPoint.fromFlag(immutableLatLng));
		}
	}

	public PathOverlay(List<PathPoint> points) {
	}

	public PathOverlay(PathPoint... points) {
		// A call with no arguments passes a zero-length array, not null, to ListHelpers.copyOf.
		ListHelpers.copyOf(points);
	}

}
