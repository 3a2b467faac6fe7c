/*
 * Shows a duration input dialog when invoked with a refresh callback; the dialog gets a handler
 * that passes a duration and that callback to onDurationSelected, then runs the callback.
 */
package com.veltavik.components.settings

import androidx.preference.PreferenceCategory
import org.threeten.bp.Duration

internal class DurationPreferenceLambda(
  private val category: PreferenceCategory,
  private val key: String,
  private val durationProvider: () -> Duration,
  private val defaultDuration: Duration,
  private val onDurationSelected: (Duration, () -> Unit) -> Unit,
) : (() -> Unit) -> Unit {
  override fun invoke(updatePreference: () -> Unit) {
    DurationInputPreferenceDialog(
      category.context,
      key,
      durationProvider,
      defaultDuration,
      OnDurationChanged(onDurationSelected, updatePreference),
    ).show()
  }

  private class OnDurationChanged(
    private val onDurationChanged: (Duration, () -> Unit) -> Unit,
    private val updatePreference: () -> Unit,
  ) : (Duration) -> Unit {
    override fun invoke(duration: Duration) {
      onDurationChanged(duration, updatePreference)
      // Refreshes even if the handler never calls updatePreference; if the handler does call it,
      // the refresh happens twice.
      updatePreference()
    }
  }
}
