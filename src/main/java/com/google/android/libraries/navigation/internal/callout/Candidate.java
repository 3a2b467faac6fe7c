/*
 * Pairs a map point with an alignment option as one placement to score; CandidateIterator yields
 * these and LabelPlacer scores them.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.polyline.Placement;

final class Candidate {
	
	public final Placement.Alignment2 option;
	public final LatLng2 point;

	public Candidate(LatLng2 point, Placement.Alignment2 option) {
		this.point = point;
		this.option = option;
	}
}
