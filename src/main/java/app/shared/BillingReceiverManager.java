/*
 * Holds a BillingReceiver built around a purchase listener and removes it from the given Context
 * on request. unregister() calls unregisterReceiver only while the receiver's registered flag is
 * set, then clears the flag. A second call therefore emits the "Receiver is not registered."
 * message instead of reaching the Context.
 */
package app.shared;

import android.content.Context;

public final class BillingReceiverManager {

    public final BillingReceiver receiver;
    public final Context context;
    public BillingReceiverManager(Context context, PurchaseUpdateListener listener) {
        this.context = context;
        receiver = new BillingReceiver(this, listener);
    }
    public final void unregister() {
        BillingReceiver object = receiver;
        Context context = this.context;
        if (object.registered) {
            context.unregisterReceiver(object.manager.receiver);
            object.registered = false;
            return;
        }
        com.google.android.gms.internal.play_billing.a_2.h("BillingBroadcastManager", "Receiver is not registered.");
    }
}
