/*
 * Immutable pair of a BillingResult and a purchase list; the list may be null, as the
 * constructor's @Nullable parameter marks.
 */
package app.shared;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class SkuResult {
    public final List purchases;
    public final BillingResult billingResult;
    public SkuResult(BillingResult billingResult, @Nullable List purchases) {
        this.purchases = purchases;
        this.billingResult = billingResult;
    }
}
