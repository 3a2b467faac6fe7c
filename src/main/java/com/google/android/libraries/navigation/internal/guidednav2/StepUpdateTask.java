/*
 * Wraps one routing update as a Runnable; each run passes that same update to the owner's onEvent.
 */
package com.google.android.libraries.navigation.internal.guidednav2;

import com.google.android.libraries.navigation.internal.routing3.az;

final class StepUpdateTask implements Runnable {
    private final HeaderViewModel owner;
    private final az update;

    public StepUpdateTask(HeaderViewModel owner, az update) {
        this.owner = owner;
        this.update = update;
    }

    @Override
    public final void run() {
        owner.onEvent(update);
    }
}
