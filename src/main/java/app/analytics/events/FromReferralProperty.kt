/*
 * Singleton property that sets from_referral to true and never to false.
 */
package app.analytics.events

import analytics.SingleValueEvent

object FromReferralProperty : SingleValueEvent("from_referral", true)
