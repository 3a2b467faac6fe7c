/*
 * RxJava Consumer that casts each emitted value to LatLngBounds.Builder and hands it to the held
 * activity's _lambda$updatePlaceBounds$40$MainActivity; another type throws ClassCastException.
 */
package com.eltavo.route_optimiser;

import com.google.android.gms.maps.model.LatLngBounds;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$28 implements Consumer {
    private final MainActivity activity;

    MainActivity$$Lambda$28(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) throws Exception {
        this.activity._lambda$updatePlaceBounds$40$MainActivity((LatLngBounds.Builder) value);
    }
}
