package com.eltavo.route_optimiser;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;

import io.reactivex.functions.Function;

import java.util.HashMap;

/**
 * RxJava Function holding an activity, a HashMap and a FirebaseUser captured at construction.
 */
final class MainActivity$$Lambda$57 implements Function {
    private final MainActivity activity;
    /**
     * Held by reference, so entries the activity method adds or removes persist into later calls.
     */
    private final HashMap data;
    private final FirebaseUser user;

    MainActivity$$Lambda$57(MainActivity activity, HashMap data, FirebaseUser user) {
        this.activity = activity;
        this.data = data;
        this.user = user;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Each input is cast to DocumentSnapshot and passed after the map and user to
        // _lambda$null$66$MainActivity, whose result becomes the mapped value.
        return this.activity._lambda$null$66$MainActivity(this.data, this.user, (DocumentSnapshot) value);
    }
}
