/*
 * Wraps one consumePurchase call on the client's BillingService so it can run as a Callable on an
 * executor. It passes the package name from the client's e with the stored type and token, returns
 * the service's result unchanged and lets RemoteException reach whoever runs it.
 */
package app.shared;

import android.os.RemoteException;

import com.android.billingclient.api.BillingClientImpl;

import java.util.concurrent.Callable;

public final class ConsumePurchaseCallable implements Callable {

    public final BillingClientImpl billingClient;
    public final String type;
    public final String token;

    public ConsumePurchaseCallable(BillingClientImpl billingClient, String type, String token) {
        this.billingClient = billingClient;
        this.type = type;
        this.token = token;
    }

    @Override
    public final Object call() throws RemoteException {
        return billingClient.f.consumePurchase(billingClient.e.getPackageName(), type, token);
    }
}
