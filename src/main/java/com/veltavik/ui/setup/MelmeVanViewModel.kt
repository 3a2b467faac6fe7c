/*
 * Holds the route settings being edited on this screen: round trip, start and end address, and
 * start and end time. It turns them into list-item models for the screen state. Init loads the
 * active route snapshot into currentSettings. Every later assignment to currentSettings passes
 * through its observer, which sets the unsaved flag and rebuilds the screen. Address picks are
 * geocoded and written under saveMutex. save applies the settings to the active route and, when
 * saveAsDefault is on, also stores them as defaults, then signals Reset.
 */
package com.veltavik.ui.setup

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import analytics.EventDispatcher
import com.veltavik.api.search.PlaceLookupSession
import com.veltavik.components.AppPredicate
import app.model.RouteDefaults
import com.veltavik.core.entity.StopType
import com.veltavik.domain.interactors.ApplySettingsToActiveRoute
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.UpdateSettings
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.ui.extensions.launchInViewModel
import com.veltavik.kit.ui.extensions.launchInViewModelScope
import com.veltavik.ui.search.AddressPickerResult
import com.eltavo.route_optimiser.R
import app.ui.text.ApplicationUiFormatters
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import places.PlaceManager
import app.melmevan.MelmeVanItemUiModel
import app.melmevan.MelmeVanState
import app.melmevan.StopTimeEvent
import kotlinx.coroutines.NonCancellable
import app.settings.SettingsRepository
import com.veltavik.kit.result.getOrNull
import ui.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates

class MelmeVanViewModel(
    handle: SavedStateHandle,
    appPredicate: AppPredicate,
    private val getActiveRouteSnapshot: GetActiveRouteSnapshot,
    private val application: Application,
    private val uiFormatters: ApplicationUiFormatters,
    private val updateSettings: UpdateSettings,
    private val applySettingsToActiveRoute: ApplySettingsToActiveRoute,
    private val settingsProvider: SettingsRepository,
    private val analyticsTracker: EventDispatcher,
    private val placeManager: PlaceManager,
) : BaseViewModel<MelmeVanState, StopTimeEvent>(initialState = {
    MelmeVanState()
}) {
    // setAddressChosen holds this lock while it geocodes and writes currentSettings, and save
    // takes it before writing defaults, so an address update and the defaults write do not
    // interleave.
    private val saveMutex = Mutex()
    // save flips this from false to true with compareAndSet, so a second tap while the first save
    // is running returns without starting another apply.
    private val isSaving = AtomicBoolean(false)
    private var isLoading = false

    private val placeLookupSessions: MutableMap<StopType, PlaceLookupSession> = mutableMapOf()
    // Creates one session per StopType on first request and returns that same session afterwards,
    // so the searches for a stop type and the later save share it.
    fun getPlaceLookupSession(type: StopType) : PlaceLookupSession {
        return placeLookupSessions[type] ?: run {
            val session = placeManager.createLookupSession(type)
            placeLookupSessions[type] = session
            session
        }
    }

    // Starting values used until the active route snapshot arrives. Also the value that the
    // observer below starts from.
    private val initialSettings =
        RouteDefaults(
            roundTrip = false,
            startAddress = null,
            startTime = null,
            endAddress = null,
            endTime = null,
        )

    // The snapshot load never marks unsaved changes, because init keeps the flag as it was
    // around that assignment. Any other change sets the flag. If the snapshot load fails, the
    // user's first edit is counted like any other.
    private var currentSettings by Delegates.observable(initialSettings) { _, old, new ->
        if (old != new) hasUnsavedChanges = true
        // The check uses data class equality, so assigning an equal value leaves the flag alone
        // but still redraws the screen.
        updateScreen()
    }

    private var hasUnsavedChanges = false

    init {
        launchInViewModel {
            // If the lookup fails or yields null, the coroutine stops and the screen keeps showing
            // initialSettings.
            val snapshot = getActiveRouteSnapshot.get(Freshness.NOT_REQUIRED).getOrNull() ?: return@launchInViewModel
            val hadUnsavedChanges = hasUnsavedChanges
            currentSettings = RouteDefaults(
                roundTrip = snapshot.route.roundTrip,
                startAddress = snapshot.stopsOrDefault().start?.address,
                startTime = snapshot.route.startTime,
                endAddress = snapshot.stopsOrDefault().end?.address,
                endTime = snapshot.route.endTime,
            )
            hasUnsavedChanges = hadUnsavedChanges
            updateScreen()
        }
        launchInViewModel {
            val filter = settingsProvider.getRouteFilter()

            // Preselect saving as default when nothing is stored yet
            if (filter == null) {
                setState { copy(saveAsDefault = true) }
            }
        }
        // This is set when the view model is built, whether or not either load succeeds.
        appPredicate.hasOpenedMelmeVan = true
    }

    fun save() {
        // Example: the user changed nothing and saveAsDefault is false, so only Reset is sent and
        // nothing is written to the route or the settings.
        if (!hasUnsavedChanges && !state.value.saveAsDefault) {
            sendEvent(StopTimeEvent.Reset)
        } else {
            if (!isSaving.compareAndSet(false, true)) {
                return
            }

            // Runs with NonCancellable, so clearing the view model scope after Reset does not stop
            // the apply or the defaults write partway through.
            launchInViewModelScope(NonCancellable) {
                // A stop type that was never searched gets its session here.
                applySettingsToActiveRoute.apply(
                    params = currentSettings,
                    startSession = getPlaceLookupSession(StopType.START),
                    endSession = getPlaceLookupSession(StopType.END)
                )
                // Reset is sent once the route has been updated, before any defaults write.
                sendEvent(StopTimeEvent.Reset)

                // saveAsDefault is read here, after the apply, not at the moment save was tapped.
                if (state.value.saveAsDefault) {
                    // The lock is kept after saving
                    saveMutex.lock()
                    updateSettings.setRouteDefaults(currentSettings)
                }
            }
        }
    }

    fun setSaveAsDefault(saveAsDefault: Boolean) {
        setState { copy(saveAsDefault = saveAsDefault) }
    }

    fun setAddressChosen(result: AddressPickerResult, isStart: Boolean) {
        launchInViewModel {
            saveMutex.withLock {
                val search = result.address
                // If geocoding fails or returns nothing, the picked address is kept as it came
                // from the picker.
                val geocoded = placeManager.geocodeAddress(search, result.session).getOrNull() ?: search
                val startAddress = if (isStart) geocoded else currentSettings.startAddress
                val endAddress = if (!isStart) geocoded else currentSettings.endAddress
                // Picking an end address turns round trip off. Picking a start keeps it. Example:
                // with roundTrip true, choosing an end address gives roundTrip false, and the end
                // row then shows that address.
                currentSettings = currentSettings.copy(
                    roundTrip = if (isStart) currentSettings.roundTrip else false,
                    startAddress = startAddress,
                    endAddress = endAddress,
                )
            }
        }
    }

    // Called from the currentSettings observer on every assignment. It rebuilds all four rows from
    // the current values and clears the loading state.
    private fun updateScreen() {
        val startAddress = currentSettings.startAddress
        val endAddress = currentSettings.endAddress
        val startTime = currentSettings.startTime
        val endTime = currentSettings.endTime

        setState {
            // Format the time strings
            val startTimeText = startTime?.let { uiFormatters.formatTime(it) }
            val endTimeText = endTime?.let { uiFormatters.formatTime(it) }
            copy(
                isLoading = false,
                startLocation = if (startAddress != null) {
                    MelmeVanItemUiModel(
                        title = startAddress.line1,
                        showDelete = true,
                        icon = R.drawable.start_team,
                    )
                } else {
                    MelmeVanItemUiModel(
                        title = application.getString(R.string.use_current_location),
                        icon = R.drawable.baseline_my_location_24,
                    )
                },
                endLocation = if (currentSettings.roundTrip) {
                    MelmeVanItemUiModel(
                        title = application.getString(R.string.round_trip),
                        subtitle = startAddress?.line1?.let {
                            application.getString(R.string.roundtrip_from_x, it)
                        } ?: application.getString(R.string.roundtrip_from_current),
                        showSubtitle = true,
                        icon = R.drawable.ic_roundtrip,
                    )
                } else if (endAddress != null) {
                    MelmeVanItemUiModel(
                        title = endAddress.line1,
                        showDelete = true,
                        icon = R.drawable.ic_end,
                    )
                } else {
                    MelmeVanItemUiModel(
                        title = application.getString(R.string.no_end_location_placeholder),
                        titleTextColor = android.R.attr.textColorTertiary,
                        icon = R.drawable.ic_end,
                        iconTint = android.R.attr.textColorTertiary,
                    )
                },
                startTime = MelmeVanItemUiModel(
                    title = startTimeText
                        ?: application.getString(R.string.start_right_now),
                    titleTextColor = if (startTimeText != null) android.R.attr.textColorPrimary else android.R.attr.textColorTertiary,
                    showDelete = startTimeText != null,
                    icon = R.drawable.time_window,
                ),
                endTime = MelmeVanItemUiModel(
                    title = endTimeText
                        ?: application.getString(R.string.set_end_time_placeholder),
                    showDelete = endTimeText != null,
                    titleTextColor = if (endTimeText != null) android.R.attr.textColorPrimary else android.R.attr.textColorTertiary,
                    icon = R.drawable.time_window,
                    iconTint = if (endTimeText != null) io.intercom.android.R.attr.colorSecondary else android.R.attr.textColorTertiary,
                ),
            )
        }
    }
}
