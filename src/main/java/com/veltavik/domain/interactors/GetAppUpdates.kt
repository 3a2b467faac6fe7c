/*
 * Maps each observed profile configuration to an update verdict for the running build by comparing
 * it with currentVersion. Each configuration becomes one of the three shared AppUpdate constants.
 * If observing the profile fails, the default ClientConfiguration is emitted instead.
 */
package com.veltavik.domain.interactors

import app.model.ClientConfiguration
import app.repository.ProfileRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class GetAppUpdates(
  scope: CoroutineScope,
  private val setupRepository: ProfileRepository,
  private val currentVersion: Int
) : ResourceInteractor<GetAppUpdates.AppUpdate>(scope) {

  private val updateConfig = ClientConfiguration()

  override fun source(): Flow<AppUpdate> {
    return setupRepository.observeProfile()
      // Fall back to the default configuration if the profile cannot be observed
      .catch { emit(updateConfig) }
      .map { config ->
        val minVersion = config.minVersion
        val suggestedVersion = config.suggestedVersion
        // Branch order sets precedence: a disabled config gives NONE even for a blacklisted build,
        // and forced checks win over the suggested one. For example, currentVersion 5 with
        // minVersion 6 and suggestedVersion 7 gives FORCED, while minVersion 4 gives OPTIONAL.
        when {
          config.isEnabled.not() -> AppUpdate.NONE
          config.blacklistVersions.contains(currentVersion) -> AppUpdate.FORCED
          minVersion != null && minVersion > currentVersion -> AppUpdate.FORCED
          suggestedVersion != null && suggestedVersion > currentVersion -> AppUpdate.OPTIONAL
          else -> AppUpdate.NONE
        }
      }
  }

  data class AppUpdate(val hasUpdateAvailable: Boolean, val isForced: Boolean) {
    companion object {
      val FORCED = AppUpdate(hasUpdateAvailable = true, isForced = true)
      val OPTIONAL = AppUpdate(hasUpdateAvailable = true, isForced = false)
      val NONE = AppUpdate(hasUpdateAvailable = false, isForced = false)
    }
  }

}
