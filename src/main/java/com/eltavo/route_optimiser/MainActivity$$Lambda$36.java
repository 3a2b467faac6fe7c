/*
 * Stateless Predicate used through its single $instance; the static
 * _lambda$loadFirebaseRoute$48$MainActivity decides each RouteAndMetadata item from the item
 * alone.
 */
package com.eltavo.route_optimiser;

import com.eltavo.route_optimiser.rx.RouteAndMetadata;

import io.reactivex.functions.Predicate;

final class MainActivity$$Lambda$36 implements Predicate {
    static final Predicate $instance = new MainActivity$$Lambda$36();

    private MainActivity$$Lambda$36() {
    }

    @Override
    public boolean test(Object value) throws Exception {
        return MainActivity._lambda$loadFirebaseRoute$48$MainActivity((RouteAndMetadata) value);
    }
}
