/*
 * Binds the trip progress track's layout height to the pixel height from
 * TripProgressBarStyle.dimenPx, evaluated with the view's context.
 */
package com.google.android.libraries.navigation.internal.compass;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.ContextBinding;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;

public final class TrackHeightGetter implements ContextBinding {
    public static final TrackHeightGetter instance = new TrackHeightGetter(0);

    private TrackHeightGetter() {}

    @Override
    public final Object getValue(ViewModel2 arg, Context context) {
        TripProgressViewModel trip = (TripProgressViewModel) arg;
        // The height depends only on orientation and screen density, never on the view model's
        // trip data.
        return TripProgressBarStyle.dimenPx(context);
    }

    public TrackHeightGetter(int i) {}
}
