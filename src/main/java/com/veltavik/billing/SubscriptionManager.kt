/*
 * Combines the server's user settings, the locally stored billing state and the billing provider's
 * last transaction into one SubscriptionInfo snapshot. The snapshot is exposed as a flow that
 * recomputes when collection starts and again whenever a purchase is accepted. loadState
 * reconciles server and stored billing states, decides why access counts as valid, dispatches
 * analytics and caches the result, which isValid reads. launchPurchase resolves an SKU and runs
 * the purchase. When it is accepted, it records trial expiry and order details and then signals
 * the flow so collectors reload.
 */
package com.veltavik.billing

import analytics.EventDispatcher
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.core.entity.SubscriptionJourney.CANCELLED
import com.veltavik.core.entity.SubscriptionJourney.ENDING_SOON
import com.veltavik.core.entity.SubscriptionJourney.NOT_STARTED
import com.veltavik.core.entity.SubscriptionJourney.STARTED
import com.veltavik.core.entity.SubscriptionReason
import com.veltavik.core.entity.SubscriptionReason.ConnectionIssue
import com.veltavik.core.entity.SubscriptionReason.PersistedSubscription
import com.veltavik.core.entity.UniversalSubscriptionState.CANCELED
import com.veltavik.core.entity.UniversalSubscriptionState.GRACE_PERIOD
import com.veltavik.core.entity.UniversalSubscriptionState.ON_HOLD
import com.veltavik.core.entity.UniversalSubscriptionState.PAID
import com.veltavik.kit.repository.Freshness.SERVER_OR_FALLBACK
import billing.SubscriptionRepository
import billing.SubscriptionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import billing.model.SubscriptionListing
import app.error.logging.LogBroadcaster
import app.model.SubscriptionInfo
import offer.OfferResult
import offer.OfferResult.Accepted
import offer.OfferResult.Failed
import offer.OfferResult.Unknown
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import app.preferences.KeyValueStore
import app.preferences.TrialExpiryPreference
import app.repository.SettingsRepository
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.getOrNull
import com.veltavik.kit.result.Result
import app.settings.SnapshotSource
import app.subscription.SubscriptionAttributeProvider
import com.github.michaelbull.result.get

class SubscriptionManager(
  preferencesDataSource: KeyValueStore,
  private val billingProvider: SubscriptionRepository,
  private val subscriptionStore: SubscriptionStore,
  private val userRepository: SettingsRepository,
  private val tracker: EventDispatcher,
  private val referralManager: ReferralManager,
  private val logger: LogBroadcaster,
  private val clock: Clock
) : SnapshotSource {

  private val preferences = TrialExpiryPreference(preferencesDataSource)
  /**
   * Backed by TrialExpiryPreference. It is written only when launchPurchase accepts a new
   * subscription, and loadState reads it for isTrial and TrialEnded.
   */
  var trialExpiryTime by preferences

  /**
   * With a buffer of one, tryEmit can queue a reload signal without suspending. Signals are not
   * replayed, so one sent while nothing collects is lost.
   */
  private val subscriptionEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

  // Set after the first load, so the unregistered purchase event is tracked only once.
  private var hasNotifiedExpiry = false

  /**
   * Cache for isValid. It stays null until loadState first completes.
   */
  private var lastSubscription: SubscriptionInfo? = null

  /**
   * Each collector gets its own initial load through onStart, then one more load per signal. Two
   * collectors therefore cause two loads per signal.
   */
  override val stateFlow: Flow<SubscriptionInfo> get() = subscriptionEvents.onStart { emit(Unit) }.map { loadState() }

  override suspend fun loadState(): SubscriptionInfo {
    val userResult = userRepository.fetchSettings(SERVER_OR_FALLBACK)
    // A settings failure is logged but not thrown. Loading continues with null user data, which
    // later counts as unknown transaction status.
    if (userResult is Result.Failure) logger.logError(userResult.error.throwable)
    val userData = userResult.getOrNull()
    val userSubscription = userData?.subscription
    val persistedBillingState = subscriptionStore.billingState
    // A missing server subscription is treated as CANCELED.
    var nextBillingState = userSubscription?.subscriptionState ?: CANCELED

    // CANCELED and ON_HOLD are never written to the store. For example, if the stored state is
    // PAID and the server says ON_HOLD, the state stays PAID.
    when (nextBillingState) {
      CANCELED -> nextBillingState = CANCELED
      ON_HOLD -> {
        nextBillingState = when (persistedBillingState) {
          PAID, GRACE_PERIOD -> persistedBillingState
          else -> ON_HOLD
        }
      }
      GRACE_PERIOD -> {
        subscriptionStore.setBillingState(GRACE_PERIOD)
        nextBillingState = GRACE_PERIOD
      }
      else -> {
        subscriptionStore.setBillingState(nextBillingState)
      }
    }

    val until = userSubscription?.validUntil
    // Needs a validUntil after now; a subscription with no validUntil
    // never counts as registered.
    val hasRegisteredPaidSubscription = (userSubscription != null) && (until != null) && until.isAfter(
      clock.instant()
    )

    val billingResult = billingProvider.getLastTransaction()
    // get() yields null when the billing result is an error, so an error looks like having no
    // transaction.
    val lastBillingTransaction = billingResult.get()
    val hasUnknownTransactionStatus = billingResult.isErr || userResult is Failure<*>

    val trialExpiryInstant = trialExpiryTime
    val hasSubscription = hasRegisteredPaidSubscription || lastBillingTransaction != null
    // First match wins. For example, with no paid subscription, an active stored subscription and
    // a failed settings call, the reason is PersistedSubscription rather than ConnectionIssue.
    val nextReason = when {
      hasSubscription -> SubscriptionReason.Subscription
      subscriptionStore.isSubscriptionActive -> PersistedSubscription
      hasUnknownTransactionStatus -> ConnectionIssue
      else -> null
    }
    if (hasSubscription) {
      subscriptionStore.refreshActiveTime()
      // The expiry is not cleared here, so TrialEnded is dispatched on every load that sees an
      // active subscription after the trial ended.
      if (trialExpiryInstant != null && trialExpiryInstant < clock.instant()) {
        tracker.dispatch(DriverEvents.TrialEnded)
      }
    }

    // Billing holds a purchase that is newer than the subscription known to the server
    val isSubscribed = when {
      // Example: the server has no subscription but billing has a transaction, so this is true.
      userSubscription == null && lastBillingTransaction != null -> true
      lastBillingTransaction?.purchaseTime != null -> {
        // With a token but no validUntil, the purchase is compared against Instant.EPOCH instead of a
        // real expiry.
        val validUntilInstant = userSubscription?.validUntil ?: Instant.EPOCH
        userSubscription?.androidPaymentToken != null && lastBillingTransaction.purchaseTime.isAfter(validUntilInstant)
      }
      else -> false
    }

    // Because the flag is set after the first load whatever the outcome, this event can only fire
    // on that first load.
    if (isSubscribed && !hasNotifiedExpiry) {
      tracker.dispatch(DriverEvents.SubscriptionV2Failed)
    }
    hasNotifiedExpiry = true

    val subscriptionInfo = SubscriptionInfo(
      isValid = nextReason != null,
      validReason = nextReason,
      validUntil = userSubscription?.validUntil,
      token = userSubscription?.androidPaymentToken,
      onHold = userSubscription?.subscriptionState == ON_HOLD,
      gracePeriod = userSubscription?.subscriptionState == GRACE_PERIOD,
      journey = when {
        (lastBillingTransaction == null && userSubscription == null) -> NOT_STARTED
        // Example: the state is CANCELED and no newer purchase exists. A still-valid registered
        // subscription or a billing transaction gives ENDING_SOON; otherwise the journey is
        // CANCELLED.
        nextBillingState == CANCELED && !isSubscribed -> if (hasSubscription) ENDING_SOON else CANCELLED
        else -> STARTED
      },
      isTrial = trialExpiryInstant != null && trialExpiryInstant > clock.instant(),
      hasSubscription = hasSubscription
    )
    // User attributes are dispatched on every load, not only when they change.
    tracker.dispatch(SubscriptionAttributeProvider(subscriptionInfo))
    lastSubscription = subscriptionInfo
    return subscriptionInfo
  }

  /**
   * Before the first load, this falls back to the store's persisted active flag.
   */
  override val isValid: Boolean
    get() = lastSubscription?.isValid ?: subscriptionStore.isSubscriptionActive

  suspend fun getDefaultSku(): String {
    // Holders of a referral bonus get the referral SKU. Both launchPurchase and
    // getSubscriptionListing fall back to this when no SKU is given.
    return if (referralManager.hasReferralBonus()) {
      "unlimited_late_oct_2021_referral"
    } else {
      "unlimited_late_oct_2021"
    }
  }
  suspend fun getSubscriptionListing(sku: String? = null): SubscriptionListing {
    return billingProvider.lookupSubscription(sku ?: getDefaultSku())
  }

  suspend fun launchPurchase(sku: String? = null): OfferResult {
    val addedSku = sku ?: getDefaultSku()
    return when (val purchaseResult = billingProvider.lookupPurchase(addedSku)) {
      is Accepted -> {
        with(purchaseResult.order) {
          // The trial ends trialPeriod after the current clock instant. For example, a 7-day
          // trialPeriod bought now expires 7 days from now.
          if (isNewSubscription) {
            val expiryTime = clock.instant().plus(trialPeriod)
            trialExpiryTime = expiryTime
            tracker.dispatch(DriverEvents.StartedInSubscriptionTrial)

            // Dispatch purchase analysis
            tracker.dispatch(DriverEvents.PurchasedSubscription(addedSku))
          }
          // Uses the order's own sku, which may differ from addedSku.
          userRepository.logEvent(orderId, token, this.sku)
          subscriptionStore.setBillingState(PAID)
          subscriptionStore.refreshActiveTime()
          // The result of tryEmit is ignored. If the buffer is full, this reload signal is
          // dropped.
          subscriptionEvents.tryEmit(Unit)
        }
        purchaseResult
      }
      is Failed -> {
        logger.logMessage("Purchase failed $purchaseResult")
        purchaseResult
      }
      is Unknown -> {
        purchaseResult
      }
    }
  }

}
