/*
 * Wraps one getBuyIntent call on the client's BillingService so it can run as a Callable. call()
 * forwards the stored API version, the package name from the client's e, the SKU, the account ID
 * and the extras Bundle. It returns the service's result unchanged and lets RemoteException reach
 * the caller.
 */
package app.shared;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.BillingClientImpl;

import java.util.concurrent.Callable;

public final class GetBuyIntentCallable implements Callable {
    public final String accountId;
    public final String sku;
    public final int apiVersion;
    public final Bundle extras;
    public final BillingClientImpl billingClient;

    @Override
    public final Object call() throws RemoteException {
        return billingClient.f.getBuyIntent(apiVersion, billingClient.e.getPackageName(), sku, accountId, extras);
    }

    public GetBuyIntentCallable(BillingClientImpl billingClient, int apiVersion, String sku, String accountId, com.android.billingclient.api.d buyParams, Bundle extras) {
        this.billingClient = billingClient;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.accountId = accountId;
        this.extras = extras;
    }
}
