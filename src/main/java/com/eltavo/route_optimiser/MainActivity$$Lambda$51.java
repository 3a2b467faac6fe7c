/*
 * RxJava Function that casts each input to FirebaseUser and returns what the held activity's
 * _lambda$setupFirebase$67$MainActivity returns as the downstream value.
 */
package com.eltavo.route_optimiser;

import com.google.firebase.auth.FirebaseUser;

import io.reactivex.functions.Function;

final class MainActivity$$Lambda$51 implements Function {
    private final MainActivity activity;

    MainActivity$$Lambda$51(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return this.activity._lambda$setupFirebase$67$MainActivity((FirebaseUser) value);
    }
}
