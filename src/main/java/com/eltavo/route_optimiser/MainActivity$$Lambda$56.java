/*
 * Play services task success listener rather than an RxJava type; it casts the task result to
 * PendingDynamicLinkData and passes it to the held activity's
 * _lambda$checkForFirebaseDynamicLink$72$MainActivity.
 */
package com.eltavo.route_optimiser;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

final class MainActivity$$Lambda$56 implements OnSuccessListener {
    private final MainActivity activity;

    MainActivity$$Lambda$56(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object value) {
        this.activity._lambda$checkForFirebaseDynamicLink$72$MainActivity((PendingDynamicLinkData) value);
    }
}
