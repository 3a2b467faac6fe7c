/*
 * Sets up the referral share screen: on creation it starts resolving the share URI, records that
 * the screen was reached, and publishes the share buttons to state. Tapping a button fetches an
 * intent for its target, sends it as a LaunchIntent effect, and records the share unless the
 * button is Other.
 */
package com.veltavik.ui.referral

import androidx.lifecycle.SavedStateHandle
import app.intents.IntentSource
import app.links.providers.ShareUriProvider
import analytics.EventDispatcher
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.kit.ui.extensions.launchInViewModel
import com.veltavik.links.UrlIntentProvider
import ui.viewmodel.BaseViewModel

internal class ReferralViewModel(
  handle: SavedStateHandle,
  private val intentProvider: UrlIntentProvider,
  private val uriProvider: ShareUriProvider,
  private val eventTracking: EventDispatcher,
  private val packageManager: IntentSource,
) : BaseViewModel<ReferralState, ReferralEffect>(::ReferralState) {
  
  init {
    launchInViewModel {
      // Runs inside launchInViewModel, and the resolved value is discarded here.
      uriProvider.resolveUri()
    }
    
    eventTracking.dispatch(DriverEvents.ReferralActivityReached)

    // The filter keeps list order, so state holds WhatsApp (only if its package is supported),
    // then TextMessage, then Other.
    listOf(
      ShareButton.Installable.WhatsApp,
      ShareButton.TextMessage,
      ShareButton.Other,
    ).filter {
      // Buttons for other apps are only offered when that app is available.
      it !is ShareButton.Installable || packageManager.isSupported(it.packageName)
    }.let {
      updateState(it)
    }
  }

  fun buttonTapped(button: ShareButton) {
    launchInViewModel {
      val intent = intentProvider.getReferralIntent(button.target)
      sendEvent(ReferralEffect.LaunchIntent(intent))

      // Other still opens its intent, but it is not tracked as a shared link.
      if (button != ShareButton.Other) {
        eventTracking.dispatch(
          DriverEvents.SharedReferralLink(button.label)
        )
      }
    }
  }

  private fun updateState(buttons: List<ShareButton>) {
    setState {
      copy(
        buttons = buttons
      )
    }
  }
}
