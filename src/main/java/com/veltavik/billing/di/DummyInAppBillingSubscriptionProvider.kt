/*
 * Fakes the billing SubscriptionProvider: purchases succeed at once with fixed tokens, listings
 * return fixed free values after a short delay, and ownership is read from a boolean in the
 * default shared preferences. purchase sets that boolean and getOwnedSubscription reads it, so
 * after one purchase the user stays subscribed across restarts. Users with no Play Store, App
 * Store or team subscription on record are reported as owning the dummy subscription whatever the
 * flag holds.
 */
package com.veltavik.billing.di

import android.app.Application
import android.preference.PreferenceManager
import com.veltavik.billing.PurchaseResult
import com.veltavik.billing.providers.SubscriptionProvider
import com.veltavik.domain.interactors.GetUser
import com.veltavik.kit.di.qualifiers.AppScopeQualifier
import com.veltavik.kit.repository.Freshness
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import kotlinx.coroutines.delay
import org.threeten.bp.Instant
import org.threeten.bp.Period
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import purchases.Purchase
import billing.model.SubscriptionListing

/**
 * Subscription provider that fakes purchases and listings, keeping the purchased state in shared preferences.
 */
@AppScopeQualifier
class DummyInAppBillingSubscriptionProvider @Inject constructor(
    application: Application,
    private val getUser: GetUser
) : SubscriptionProvider {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(application)
    /**
     * The key comes from Class.toString, so it holds a "class " prefix plus the full class name,
     * and renaming or moving the class leaves an earlier stored flag unread.
     */
    private val subscribedKey = "${DummyInAppBillingSubscriptionProvider::class.java}_subscribed"

    private suspend fun isUserTesting(): Boolean {
        // If the user cannot be read, this returns false, so ownership falls back to the
        // preference flag.
        val user = getUser.execute(Freshness.NOT_REQUIRED).get() ?: return false

        // The user counts as testing while none of these subscription fields is set.
        return user.playStoreSubscription == null
                && user.appStoreSubscription == null
                && user.teamSubscription == null
    }

    override suspend fun purchase(sku: String): PurchaseResult {
        // apply writes to disk asynchronously but updates the in-memory value at once, so a
        // getOwnedSubscription call right after sees the purchase.
        preferences.edit().putBoolean(subscribedKey, true).apply()
        return PurchaseResult.Success(
            Purchase(
                orderToken = "dummy_dev_android_order_id",
                sku = sku,
                token = "dummy_dev_android_token",
                period = Period.ZERO,
                isAcknowledged = true
            )
        )
    }

    override suspend fun getListingDetails(sku: String): SubscriptionListing {
        delay(500L)
        return SubscriptionListing(
            sku = sku,
            price = "$0",
            period = Period.ofDays(999),
            trial = Period.ofMonths(1),
            tier = 99,
            currency = Currency.getInstance(Locale.getDefault()),
            priceAmount = 0.0,
            isFamilyShared = true
        )
    }

    override suspend fun getOwnedSubscription(): Result<SubscriptionProvider.OwnedSubscription?, Throwable> {
        val validTransaction = SubscriptionProvider.OwnedSubscription(
            sku = "dummy_sku",
            expiry = Instant.EPOCH
        )

        if (isUserTesting()) {
            return Ok(validTransaction)
        }

        delay(200L)
        return if (preferences.getBoolean(subscribedKey, false)) {
            Ok(validTransaction)
        } else {
            Ok(null)
        }
    }
}
