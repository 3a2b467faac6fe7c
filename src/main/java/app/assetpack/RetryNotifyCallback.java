/*
 * Error handler for a notifyModuleCompleted call on an a_2 that logs the error code and may call
 * service.c again with one fewer retry left.
 */
package app.assetpack;

import android.os.Bundle;

import tasks.TaskSource;

public final class RetryNotifyCallback extends CallbackBase<Void> {
    public final com.google.android.play.core.assetpacks.a_2 service;
    public final int moduleVersion;
    public final String packName;
    public final int retriesLeft;

    public RetryNotifyCallback(com.google.android.play.core.assetpacks.a_2 service, TaskSource source, int moduleVersion, String packName, int retriesLeft) {
        super(service, source);
        this.service = service;
        this.moduleVersion = moduleVersion;
        this.packName = packName;
        this.retriesLeft = retriesLeft;
    }

    @Override
    public final void onError(Bundle bundle) {
        service.c.a();
        int errorCode = bundle.getInt("error_code");
        com.google.android.play.core.assetpacks.a_2.f.log(6, "onError(%d), retrying notifyModuleCompleted...", new Object[]{errorCode});
        // With retriesLeft 0 the error is only logged; with 2, c is called with 1.
        if (retriesLeft > 0) {
            this.service.c(moduleVersion, packName, retriesLeft - 1);
        }

    }
}
