package com.veltavik.ui.referral

import android.content.Intent

/** What the referral screen shows: the share buttons, in display order. */
data class ReferralState(
  val buttons: List<ShareButton> = emptyList(),
)

/** One-off effects the referral screen carries out. */
sealed class ReferralEffect {
  /** A toast with a message resource. */
  object ShowToast : ReferralEffect()

  /** Starts the share intent built for a tapped button. */
  data class LaunchIntent(val intent: Intent) : ReferralEffect()
}
