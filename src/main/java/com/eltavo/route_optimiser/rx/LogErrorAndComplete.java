/*
 * Sends a throwable to Crashlytics as a non-fatal report and always returns true.
 */
package com.eltavo.route_optimiser.rx;

import com.crashlytics.android.Crashlytics;

public class LogErrorAndComplete {

    public static boolean log(Throwable throwable) {
        Crashlytics.logException(throwable);
        return true;
    }

}
