/*
 * Runnable that calls RouteProvider.createDocument for the activity, subscribing with an empty
 * completion action and sending any error to Crashlytics through logRunError.
 */
package com.eltavo.route_optimiser;

import com.crashlytics.android.Crashlytics;

class MainActivity$10 implements Runnable {
    final MainActivity this$0;

    MainActivity$10(MainActivity this$0) {
        this.this$0 = this$0;
    }

    static final void logRunError(Throwable e) throws Exception {
        Crashlytics.logException(e);
    }

    @Override
    public void run() {
        RouteProvider.createDocument(this.this$0).subscribe(() -> {}, MainActivity$10$$Lambda$1.$instance);
    }
}
