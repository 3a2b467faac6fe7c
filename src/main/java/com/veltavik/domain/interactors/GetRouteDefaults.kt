package com.veltavik.domain.interactors

import com.veltavik.kit.repository.Freshness
import com.github.michaelbull.result.get
import g6.GetUser
import l5.DepotId
import app.model.RouteDefaults
import r5.SettingsProvider
import s5.DepotRepository

/**
 * Retrieves the [RouteDefaults] which can be attributed to this device.
 * A fallback behaviour call chain is used to access the most relevant
 * behaviour types quickly.
 *
 * 1. User level default behaviour types - Users can set their own preferred behaviour
 * 2. Depot level default behaviour types - Set on the requested depot
 * 3. "Main" Depot level default behaviour types - Preferred default for this fleet
 * 4. Fallback behaviour representation - Declared by the settings provider
 */
class GetRouteDefaults(
  private val depotRepository: DepotRepository,
  private val getUser: GetUser,
  private val settingsProvider: SettingsProvider,
  private val getTeam: GetTeam
) {
  // We only care about finding the default behaviour types that should be used. In cases where
  // issues occur with reading depot data, we should fall through gracefully to the depot defaults set on the main depot.
  suspend operator fun invoke(depotId: DepotId?): RouteDefaults {
    // First we access the default behaviour types set on the specific user.
    getUserDefaults()?.let { return it }

    // User doesn't have behaviour types set. If a depot was given,
    // default behaviour types are retrieved from the depot.
    depotId?.let { getDepotRouteDefaults(it)?.let { defaults -> return defaults } }

    // Fallback on the main depot default behaviour types.
    val primaryDepotID = getMainDepotId()

    // The main depot is read even when it is the same depot already checked above. If it has no
    // defaults either, the settings provider's defaults are used.
    primaryDepotID?.let { getDepotRouteDefaults(it)?.let { defaults -> return defaults } }

    // Failing this, the fallback behaviour types from the settings provider are returned.
    return settingsProvider.getRouteDefaults()
  }

  // Retrieves the users default behaviour types following a depth read
  private suspend fun getUserDefaults(): RouteDefaults? =
    getUser(Freshness.LOCAL).get()?.settings?.routeDefaults?.value

  /**
   * Only a successful in-team result yields a depot id. Any other result, or a failed read, gives
   * null, so the main depot step is skipped.
   */
  private suspend fun getMainDepotId(): DepotId? =
    (getTeam(Freshness.LOCAL).get() as? GetTeam.Result.Success.InTeam)?.team?.mainDepotId


  // Retrieves the specific depots default behaviour types.
  private suspend fun getDepotRouteDefaults(depotId: DepotId): RouteDefaults? =
    depotRepository.getDepot(depotId, Freshness.LOCAL).get()?.settings?.routeDefaults?.value
}
