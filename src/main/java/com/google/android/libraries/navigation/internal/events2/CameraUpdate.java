/*
 * Carries the clickable-POI source that camera listeners receive through
 * MapEventDispatcher.postCameraUpdate. The four constructors accept different extra arguments, but
 * each one ends by storing only the request in the public final field.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.StyleBuilder;
import com.google.android.libraries.navigation.internal.clickablepoi.ClickablePoiSource;
import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;

/** Event triggered by camera updates. */
public final class CameraUpdate {
	public final ClickablePoiSource request;

	public CameraUpdate(final ClickablePoiSource request, final GeoPoint geoPoint) {
		// Delegates with a null location.
		this(request, geoPoint, null);
	}

	public CameraUpdate(final ClickablePoiSource request, final GeoPoint geoPoint,
						  final LatLng2 latLng) {
		this.request = request;

	}

	public CameraUpdate(final ClickablePoiSource request, final String title, final String s) {
		// Delegates with a null flag.
		this(request, title, s, null);
	}

	private CameraUpdate(final ClickablePoiSource request, final String title, final String s, final FlagDefinitions.Flag flag) {
		// A GeoPoint builder runs only when isNullOrEmpty reports false for the title or for the
		// subtitle; with a null title and an empty subtitle, the builder is skipped entirely.
		if (!StyleBuilder.isNullOrEmpty(title) || !StyleBuilder.isNullOrEmpty(s)) {
			final GeoPoint.Builder builder = GeoPoint.builder();
			builder.title = title;
			builder.setSubtitle(s).build();
		}
		this.request = request;
	}
}
