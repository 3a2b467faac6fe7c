/*
 * RxJava Function holding an activity and a FirebaseUser captured at construction.
 */
package com.eltavo.route_optimiser;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.QuerySnapshot;

import io.reactivex.functions.Function;

final class MainActivity$$Lambda$58 implements Function {
    private final MainActivity activity;
    private final FirebaseUser user;

    MainActivity$$Lambda$58(MainActivity activity, FirebaseUser user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Each input is cast to QuerySnapshot and passed after that same user to
        // _lambda$null$65$MainActivity, whose result is returned downstream.
        return this.activity._lambda$null$65$MainActivity(this.user, (QuerySnapshot) value);
    }
}
