/*
 * Immutable UI model for the compare-plans screen, which the view model fills in starting from
 * these defaults. Each card begins with its plan's title as name, an empty price, the premium
 * feature list and a loading footer. Loading then swaps the price and footer for store values. The
 * events at the end are what the screen reports back.
 */
package com.veltavik.ui.billing.compare

import androidx.annotation.StringRes
import app.text.ResourceString
import app.text.TextResource
import app.text.label
import com.eltavo.route_optimiser.R

/** The plans on offer side by side: the screen shows two, as tabs or as a row of cards. */
data class ComparePlansState(
  val firstPlan: ComparePlan = ComparePlan(Plan.Monthly),
  val secondPlan: ComparePlan = ComparePlan(Plan.Annual),
)

/** A plan's billing period: its tab title and its store sku (null: the account's default sku). */
enum class Plan(@StringRes val title: Int, val sku: String?) {
  /**
   * A null sku defers to the store's default; the view model then records the sku the listing
   * reports for this plan.
   */
  Monthly(R.string.compare_plans_monthly, null),
  Annual(R.string.compare_plans_annual, "unlimited_late_oct_2021_annual"),
}

/** One plan's card; until its listing arrives the price is empty and the footer loads. */
data class ComparePlan(
  val plan: Plan,
  val name: TextResource = ResourceString(plan.title),
  val price: TextResource = "".label,
  val features: List<PlanFeature> = PlanFeature.premium,
  val footer: ButtonStyle = ButtonStyle.LoadingFooter,
)

/**
 * included marks whether the card shows the feature as part of the plan; every premium entry is
 * included.
 */
data class PlanFeature(val text: TextResource, val included: Boolean) {
  companion object {
    /** What a subscription brings, the benefits the subscription screen lists. */
    val premium = listOf(
      R.string.subscription_benefits_text_1,
      R.string.subscription_benefits_text_2,
      R.string.subscription_benefits_text_3,
      R.string.subscription_benefits_text_4,
      R.string.subscription_benefits_text_5,
    ).map { PlanFeature(ResourceString(it), included = true) }
  }
}

/** The foot of a plan card. */
sealed class ButtonStyle {
  /**
   * SubscribeFooter carries the call-to-action text and its pricing line; LoadingFooter is the
   * placeholder shown until the listing loads.
   */
  data class SubscribeFooter(val title: TextResource, val subtitle: TextResource) : ButtonStyle()
  data class SubscriptionInfoFooter(val value: TextResource, val note: TextResource) : ButtonStyle()
  object LoadingFooter : ButtonStyle()
}

sealed class ComparePlansEvent {
  object Close : ComparePlansEvent()
  data class PlanSelected(val plan: ComparePlan) : ComparePlansEvent()
  object PrivacyPolicyClick : ComparePlansEvent()
  object TermsClick : ComparePlansEvent()
}
