/*
 * RxJava Function that casts each input to LatLngBounds.Builder and returns what the held
 * activity's _lambda$updatePlaceBounds$39$MainActivity returns, which becomes the downstream
 * value.
 */
package com.eltavo.route_optimiser;

import com.google.android.gms.maps.model.LatLngBounds;

import io.reactivex.functions.Function;

final class MainActivity$$Lambda$27 implements Function {
    private final MainActivity activity;

    MainActivity$$Lambda$27(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return this.activity._lambda$updatePlaceBounds$39$MainActivity((LatLngBounds.Builder) value);
    }
}
