/*
 * Creates a route in the user's active collection, can make it the active route, and adds start
 * and end stops from the stored route defaults. invoke writes the route and sets it active inside
 * one commit block. Only when defaults are stored does it run a second block, where
 * applyStartEndDefaults creates the stops through CreateStop and saves changed defaults through
 * UpdateSettings. The route-created event is sent after both blocks return.
 */
package com.veltavik.domain.interactors

import analytics.EventDispatcher
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopType
import com.veltavik.domain.utils.UserUtils
import com.veltavik.kit.repository.commit
import app.config.DateRanges
import com.veltavik.kit.result.valueOrNull
import app.model.Route
import app.model.RouteDefaults
import app.navigation.EditStopAction
import app.navigation.EditStopHost
import org.threeten.bp.Instant
import app.repository.RouteRepository
import com.veltavik.kit.result.getOrThrow
import app.settings.SettingsRepository
import app.di2.RouteUpdater
import app.di2.UserDataHolder

class CreateRoute(
    private val updateActiveRoute: RouteUpdater,
    private val getUserMember: UserDataHolder,
    private val repo: RouteRepository,
    private val repositoryManager: EditStopHost,
    private val settingsProvider: SettingsRepository,
    private val createStop: CreateStop,
    private val updateSettings: UpdateSettings,
    private val userUtils: UserUtils,
    private val timeFactory: DateRanges,
    private val tracker: EventDispatcher,
) {

    private suspend fun applyStartEndDefaults(
        routeId: RouteId,
        options: RouteDefaults,
        writer: EditStopAction
    ) {
        // If stop creation fails, valueOrNull yields null, so the stored start address is kept.
        val startStop = options.startAddress?.let { startAddress ->
            createStop(
                CreateStop.Params(
                    routeId = routeId,
                    address = startAddress,
                    type = StopType.START,
                    writer = writer,
                )
            ).valueOrNull()
        }

        // With roundTrip set, the END stop is created at the start address, but takeUnless then
        // drops its result. endStop is null, so the stored endAddress stays unchanged.
        val endStop = if (options.roundTrip) {
            options.startAddress
        } else {
            options.endAddress
        }?.let { endAddress ->
            createStop(
                CreateStop.Params(
                    routeId = routeId,
                    address = endAddress,
                    type = StopType.END,
                    writer = writer,
                )
            ).valueOrNull()
        }.takeUnless {
            options.roundTrip
        }

        val newOptions = options.copy(
            startAddress = startStop?.address ?: options.startAddress,
            endAddress = endStop?.address ?: options.endAddress,
        )

        // Settings are written only when a created stop reports an address that differs from the
        // stored one.
        if (newOptions != options) {
            updateSettings.setRouteDefaults(newOptions)
        }
    }

    suspend operator fun invoke(
        name: String,
        makeActive: Boolean,
        date: Instant = timeFactory.todayRange().start,
        stopCount: Int = 0,
        packageCount: Int = 0,
    ): Route {
        // getOrThrow throws when there is no active collection, before anything is written.
        val collection = userUtils.getActiveRouteCollection().getOrThrow()
        val routeDefaults = settingsProvider.getRouteFilter()
        getUserMember()

        val route = repositoryManager.commit(null) {
            // When no defaults are stored, a fallback built with true and null fields is passed to
            // the repository instead.
            val route = repo.updateStop(collection, name, routeDefaults ?: RouteDefaults(true, null, null, null, null), stopCount, packageCount, date, it)
            // Set the active route to the newly created route
            if (makeActive) updateActiveRoute.updateRoute(route.routeId, it)
            route
        }

        // Stops are added in a separate commit and only when defaults are stored, so the fallback
        // never creates stops.
        routeDefaults?.let {
            repositoryManager.commit(null) {
                applyStartEndDefaults(route.routeId, routeDefaults, it)
            }
        }
        tracker.dispatch(DriverEvents.RouteCreated)
        return route
    }


}
