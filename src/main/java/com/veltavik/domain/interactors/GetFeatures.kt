/*
 * Builds AppFeatures flags from the profile configuration, the active team, an A/B test allocation
 * and the subscription snapshot, both as a stream and as a one-shot read. The stream combines the
 * snapshot state, profile and team flows and drops consecutive equal values. Before any combined
 * value, it emits features built from the locally cached profile. The one-shot get fetches the
 * profile at the requested freshness and wraps the mapped features in Success. getFeatures, invoke
 * and fetchSettings fall back to a default AppFeatures when the result holds no value.
 */
package com.veltavik.domain.interactors

import app.di2.TeamInteractor
import app.di2.TeamState
import app.di3.InAppNavigationOption
import com.veltavik.kit.result.getOrNull
import app.model.AppFeatures
import app.model.ClientConfiguration
import app.repository.ProfileRepository
import app.settings.SettingsSource
import app.settings.SnapshotSource
import abtest.ABTestRegistry
import app.result.ApiError
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart

class GetFeatures(
  scope: CoroutineScope,
  private val getActiveTeam: TeamInteractor,
  private val abTestManager: ABTestRegistry,
  private val subscriptionProvider: SnapshotSource,
  private val setupRepository: ProfileRepository,
) : ResourceInteractor<AppFeatures>(scope), SettingsSource {

  suspend operator fun invoke(): AppFeatures = getFeatures()

  suspend fun getFeatures(): AppFeatures = get(Freshness.SERVER_OR_FALLBACK).getOrNull() ?: AppFeatures()

  override suspend fun fetchSettings(): AppFeatures = getFeatures()

  override fun source(): Flow<AppFeatures> {
    // The snapshot state value is ignored and only triggers a recompute, because toFeatures reads
    // subscriptionProvider.isValid directly.
    return combine(subscriptionProvider.stateFlow, setupRepository.observeProfile(), getActiveTeam.observe()) { _, config, team -> config.toFeatures(team) }
      // Emit the locally cached configuration first
      .onStart {
        setupRepository.fetchProfile(Freshness.LOCAL).toFeatures(getActiveTeam.observe().first()).let { emit(it) }
      }
      .distinctUntilChanged()
  }

  fun ClientConfiguration.toFeatures(team: TeamState): AppFeatures {
    abTestManager.requireRegistered(InAppNavigationOption)
    val inAppNavigationTest = abTestManager.allocator[InAppNavigationOption]
    val isSnapshotValid = subscriptionProvider.isValid

    // Every flag needs the internal navigation flag; isAvailable also needs the test allocation and a
    // valid snapshot, while isSettingsVisible needs neither.
    return AppFeatures(
      hasProofOfDelivery = (team as? TeamState.ActiveTeam)?.team?.enabledFeatures?.proofOfDelivery == true,
      internalNavigation = AppFeatures.InternalNavigationAvailability(
        isAvailable = features.internalNavigation && inAppNavigationTest && isSnapshotValid,
        isSettingsVisible = features.internalNavigation,
        isSettingsEnabled = features.internalNavigation && isSnapshotValid
      )
    )
  }

  suspend fun get(freshness: Freshness): Result<AppFeatures, ApiError> {
    return setupRepository.fetchProfile(freshness).toFeatures(getActiveTeam.observe().first()).let { Result.Success(it) }
  }

}
