/*
 * Stateless Consumer used through its single $instance; each value is passed uncast to the static
 * _lambda$drawMapData2$61$MainActivity.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Consumer;

final class MainActivity$$Lambda$49 implements Consumer {
    static final Consumer $instance = new MainActivity$$Lambda$49();

    private MainActivity$$Lambda$49() {
    }

    @Override
    public void accept(Object value) throws Exception {
        MainActivity._lambda$drawMapData2$61$MainActivity(value);
    }
}
