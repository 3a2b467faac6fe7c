/*
 * Final-field event that the mixer posts to its event bus when it dispatches, pairing the mixer
 * with the route result and a status code.
 */
package com.google.android.libraries.navigation.internal.routingresults;

import com.google.android.libraries.navigation.internal.checks.Checks;
import com.google.android.libraries.navigation.internal.results.ResultHolder;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

public class MixerDispatch implements SubclassMarker {
    public final RouteMixer mixer;
    public final RouteResult response;
    public final ResultHolder.ResultData data;

    public MixerDispatch(RouteMixer mixer, RouteResult response, ResultHolder.ResultData data) {
        this.mixer = Checks.checkNotNull(mixer, "mixer");
        this.response = Checks.checkNotNull(response, "response");
        // Unlike the other two fields, the status is not null-checked; a successful primary
        // dispatch passes null here.
        this.data = data;
    }
}
