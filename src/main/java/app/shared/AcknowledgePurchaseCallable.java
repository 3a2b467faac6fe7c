/*
 * Acknowledges one purchase token through the billing client's BillingService and reports the
 * outcome to a handler. call() builds a Bundle holding the client's b string under
 * playBillingLibraryVersion. It passes that Bundle, the package name from the client's e and the
 * token to acknowledgePurchase, then turns the returned Bundle into a BillingResult. Any exception
 * from that call is caught and answered with the fixed result g_2.k instead. Either way the
 * handler is called once and call() returns null.
 */
package app.shared;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.g_2;

import java.util.Objects;
import java.util.concurrent.Callable;

import vending.BillingService;

public final class AcknowledgePurchaseCallable implements Callable {

    public final AcknowledgeParams purchase;
    public final DropdownAction listener;
    public final BillingClientImpl billingClient;

    public AcknowledgePurchaseCallable(BillingClientImpl billingClient, AcknowledgeParams purchase, DropdownAction listener) {
        this.billingClient = billingClient;
        this.purchase = purchase;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        Bundle bundle;
        BillingClientImpl object = billingClient;
        AcknowledgeParams object2 = purchase;
        DropdownAction object3 = listener;
        // This check sits outside the try, so a null client throws NullPointerException from
        // call() and the handler is never told.
        Objects.requireNonNull(object);
        try {
            BillingService service = object.f;
            String packageName = object.e.getPackageName();
            String token = object2.purchaseToken;
            String version = object.b;
            int ignored = com.google.android.gms.internal.play_billing.a_2.a;
            Bundle params = new Bundle();
            params.putString("playBillingLibraryVersion", version);
            bundle = service.acknowledgePurchase(packageName, token, params);
        }  catch(Exception error) {
            com.google.android.gms.internal.play_billing.a_2.i("BillingClient", "Error acknowledge purchase!", error);
            // The listener must implement AcknowledgeHandler at runtime; otherwise this cast
            // throws ClassCastException from inside the catch block.
            AcknowledgeHandler object4 = (AcknowledgeHandler) object3;
            BillingResult billingResult = g_2.k;
            object4.onResponse(billingResult);
            return null;
        }

        // The int and the string read from the reply Bundle become fields a and b of a fresh
        // BillingResult, which reaches the same handler as the error path.
        int responseCode = com.google.android.gms.internal.play_billing.a_2.a(bundle, "BillingClient");
        String s = com.google.android.gms.internal.play_billing.a_2.e(bundle, "BillingClient");
        BillingResult billingResult2 = new BillingResult();
        billingResult2.a = responseCode;
        billingResult2.b = s;
        ((AcknowledgeHandler) object3).onResponse(billingResult2);
        return null;
    }
}
