package com.google.android.apps.gmm.recovery.crashloop;

import android.content.Context;

/** A resettable crashloop handler. */
interface CrashloopResettable {
    /**
     * Called with a Context that implementations may use to reach stored state.
     */
    void reset(Context context);
}
