package app.assetpack;

import android.os.RemoteException;

/**
 * Task that sends a keep-alive call to the asset pack service.
 */
public final class KeepAliveTask extends td.g_2 {

    public final com.google.android.play.core.assetpacks.a_2 service;

    public final w6.g_2 callback;

    public KeepAliveTask(com.google.android.play.core.assetpacks.a_2 service,
        w6.g_2 parentCallback, w6.g_2 callback) {
        super(parentCallback);
        this.service = service;
        this.callback = callback;
    }

    /**
     * Executes the keep-alive RPC call to the asset pack service.
     */
    @Override
    public final void a() {
        try {
            com.google.android.play.core.assetpacks.a_2 service = this.service;
            // Keep-alive goes through connection d, not the c used by the other tasks.
            service.d.k.p0(service.a,
                com.google.android.play.core.assetpacks.a_2.g(),
                new KeepAliveCallback(this.service, this.callback));
        } catch (RemoteException e) {
            // A failed keep-alive is only logged; the callback is not completed.
            com.google.android.play.core.assetpacks.a_2.f.c(e, "keepAlive");
        }
    }
}
