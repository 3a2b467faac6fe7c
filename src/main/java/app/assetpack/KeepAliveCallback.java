/*
 * Handles a keep-alive reply for an a_2: after the base handling it resets the service's e flag
 * and calls a() again when the reply's keep_alive value is true.
 */
package app.assetpack;

import android.os.Bundle;

import tasks.TaskSource;

public final class KeepAliveCallback extends CallbackBase<Void> {
    public final com.google.android.play.core.assetpacks.a_2 service;

    public KeepAliveCallback(com.google.android.play.core.assetpacks.a_2 service, TaskSource source) {
        super(service, source);
        this.service = service;
    }

    @Override
    public final void onKeepAlive(Bundle result, Bundle extras) {
        super.onKeepAlive(result, extras);
        // compareAndSet succeeds only if e was true; otherwise a message is logged and handling
        // goes on.
        if (!service.e.compareAndSet(true, false)) {
            com.google.android.play.core.assetpacks.a_2.f.log(5, "Expected keepingAlive to be true, but was false.", new Object[0]);
        }

        if (result.getBoolean("keep_alive")) {
            this.service.a();
        }

    }
}
