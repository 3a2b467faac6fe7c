/*
 * RxJava Predicate that keeps two strings fixed at construction.
 */
package com.eltavo.route_optimiser;

import com.eltavo.route_optimiser.rx.RouteAndMetadata;

import io.reactivex.functions.Predicate;

final class MainActivity$$Lambda$13 implements Predicate {
    private final String first;
    private final String second;

    MainActivity$$Lambda$13(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean test(Object value) throws Exception {
        // Each RouteAndMetadata item is tested by passing both strings and the item to
        // MainActivity's static _lambda$renameRoute$20$MainActivity, whose boolean alone decides
        // the result.
        return MainActivity._lambda$renameRoute$20$MainActivity(this.first, this.second, (RouteAndMetadata) value);
    }
}
