/*
 * Emits settings changes as pairs of new and previous settings, derived from user and active-team
 * state. The source flow combines both observations through applyUpdate, which saves the user's
 * settings, then stores each emitted value as the baseline for the next diff. getSettings either
 * reads the first observed value or fetches user and team and stops at the first error.
 */
package com.veltavik.domain.interactors

import app.result.ApiError
import com.veltavik.core.entity.Settings
import com.veltavik.kit.repository.Freshness
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.model.User
import app.settings.SettingsRepository
import app.di2.TeamInteractor
import app.di2.TeamState
import app.di2.UserInteractor

class SyncSettings(
  scope: CoroutineScope,
  private val getUser: UserInteractor,
  private val getActiveTeam: TeamInteractor,
  private val settingsProvider: SettingsRepository,
) : ResourceInteractor<SyncSettings.SettingsDiff>(scope) {
  data class SettingsDiff(
    val newSettings: Settings,
    val oldSettings: Settings,
  )

  /**
   * Baseline for oldSettings, starting from the repository and replaced after each emission of
   * source.
   */
  private var settings: Settings = settingsProvider.get()

  override fun source(): Flow<SettingsDiff> {
    return combine(
      getUser.observe(),
      getActiveTeam.observe(),
      ::applyUpdate
    )
      .map { newSettings -> SettingsDiff(newSettings, settings) }
      .onEach { settings = it.newSettings }
  }

  suspend fun getSettings(freshness: Freshness): Result<SettingsDiff, ApiError> = when (freshness) {
    Freshness.LOCAL -> Ok(observe().first())
    else -> binding {
      val user = getUser.fetchUser(freshness).bind()
      val activeTeam = getActiveTeam.fetchActiveTeam().bind()
      val newSettings = applyUpdate(user, activeTeam)
      // This path leaves the settings field unchanged.
      SettingsDiff(newSettings, settings)
    }
  }

  /**
   * In both listed team states the user's settings are saved, then returned.
   */
  private fun applyUpdate(user: User, activeTeam: TeamState): Settings {
    return when (activeTeam) {
      is TeamState.ActiveTeam, is TeamState.IdleTeam -> user.settings.also {
        settingsProvider.saveSettings(it)
      }
    }
  }
}
