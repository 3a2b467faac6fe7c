/*
 * RxJava Action taking no input; each run calls the held activity's
 * _lambda$drawMapData2$60$MainActivity.
 */
package com.eltavo.route_optimiser;

import io.reactivex.functions.Action;

final class MainActivity$$Lambda$48 implements Action {
    private final MainActivity activity;
    private final boolean firstFlag;
    private final boolean secondFlag;

    MainActivity$$Lambda$48(MainActivity activity, boolean firstFlag, boolean secondFlag) {
        this.activity = activity;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public void run() throws Exception {
        // Both booleans are copies taken at construction, passed firstFlag then secondFlag, so
        // later changes to their sources do not reach this call.
        this.activity._lambda$drawMapData2$60$MainActivity(this.firstFlag, this.secondFlag);
    }
}
