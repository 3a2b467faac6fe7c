/*
 * Abstract type whose only member, getTrip, leaves subclasses to supply a PostTripUgcAnswerEvent.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.navconfig.PostTripUgcAnswerEvent;

public abstract class TripEvent implements SubclassMarker {
    public abstract PostTripUgcAnswerEvent getTrip();
}
