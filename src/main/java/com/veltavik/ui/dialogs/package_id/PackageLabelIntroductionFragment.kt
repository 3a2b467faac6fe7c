/*
 * Hosts the introduction dialog as a DialogFragment and wires its two buttons to settings and
 * analytics. Creating the dialog records that the introduction was reached. Enabling stores the
 * setting, with Introduction as its source, and then dismisses. Skipping dispatches an opt-out
 * event and dismisses.
 */
package com.veltavik.ui.dialogs.package_id

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import analytics.EventDispatcher
import app.analytics.events.LoginFailedEvent
import app.analytics.events.PackageIdFeatureIntroductionReachedEvent
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.domain.interactors.UpdateSettings
import com.veltavik.kit.ui.extensions.launchInLifecycleScope

class PackageLabelIntroductionFragment(
  private val updateSettings: UpdateSettings,
  private val tracker: EventDispatcher
) : DialogFragment() {
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // This event is dispatched every time onCreateDialog runs.
    tracker.dispatch(PackageIdFeatureIntroductionReachedEvent)
    return PackageLabelIntroductionDialog(
      context = requireContext(),
      onEnable = {
        launchInLifecycleScope {
          // The setting is written in a launched coroutine, so it.dismiss() below runs without
          // waiting for the update to finish.
          updateSettings.setPackageLabelIdentification(
            enabled = true,
            via = DriverEvents.PackageId.Via.Introduction,
          )
        }
        it.dismiss()
      },
      onSkip = {
        tracker.dispatch(LoginFailedEvent.PackageIdOptOutEvent(DriverEvents.PackageId.Via.Introduction))
        it.dismiss()
      }
    )
  }
}
