/*
 * Builds a preference screen in code: a single category filled in onCreatePreferences, placed by
 * onCreateView in a vertical layout under a toolbar. Each row reads its current value from
 * SettingsRepository. A change is saved by launching a suspend UpdateSettings call in
 * lifecycleScope, and rows that show their value in the summary are told to reformat after the
 * save. The navigation app picker first loads the features to find out whether internal navigation
 * is visible and enabled. The optional destination argument is acted on once all rows exist.
 */
package com.veltavik.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.settings.SettingsRepository
import app.ui.ClickHandler
import com.eltavo.route_optimiser.R
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.components.formatters.UiFormatters
import com.veltavik.components.settings.DurationPreferenceLambda
import com.veltavik.components.settings.EnumPreference
import com.veltavik.components.dialog.NavigationAppDialog
import com.veltavik.components.settings.basicPreference
import com.veltavik.components.settings.customPreference
import com.veltavik.core.entity.AppTheme
import com.veltavik.core.entity.DistanceUnitSystem
import com.veltavik.core.entity.MapType
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.VehicleType
import com.veltavik.domain.interactors.GetFeatures
import com.veltavik.domain.interactors.UpdateSettings
import com.veltavik.utils.UserSessionManager
import kotlinx.coroutines.launch
import org.threeten.bp.Duration

/**
 * The drawer's settings screen: the vehicle, the navigation app, the theme, the distance unit, the
 * map type, the time at stop, the route's start and end (route setup), package label identification
 * and logging out. Values are read from the local settings and written through [UpdateSettings];
 * [SettingsArgs.destination] opens the navigation app picker or scrolls to the package labels.
 */
class SettingsFragment(
    private val updateSettings: UpdateSettings,
    private val settings: SettingsRepository,
    private val getFeatures: GetFeatures,
    private val userSessionManager: UserSessionManager,
    private val formatters: UiFormatters,
) : PreferenceFragmentCompat() {

    /**
     * Every row is created here, so all rows are rebuilt whenever the fragment creates its
     * preferences again.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The activity's theme has no preference theme of its own.
        requireContext().theme.applyStyle(R.style.PreferenceThemeOverlay, false)
        // The screen must be set before scrollToPreference at the end can find a key in it.
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        preferenceScreen = screen
        // Setting isIconSpaceReserved to false removes the left indent kept for icons, and each
        // row below does the same.
        val category = PreferenceCategory(requireContext()).apply { isIconSpaceReserved = false }
        screen.addPreference(category)

        // The vehicle row's summary is the title from vehicleTitle. After a choice in
        // VehicleTypeDialog, reformat runs only once setVehicleType has returned.
        customPreference(category, getString(R.string.vehicle_title), null, true,
            summaryFormatter = { type: VehicleType -> getString(vehicleTitle(type)) },
            valueGetter = { settings.getVehicleType() },
            onClick = { reformat ->
                VehicleTypeDialog(requireContext(), settings.getVehicleType()) { type ->
                    lifecycleScope.launch {
                        updateSettings.setVehicleType(type)
                        reformat()
                    }
                }.show()
            })
        // Kept in a val so that the NavigationPicker destination can run its click listener. A
        // null navigation app gives an empty summary.
        val navigationApp = customPreference(category, getString(R.string.navigation_app_dialog_title), null, true,
            summaryFormatter = { app: NavigationApp? -> app?.let(formatters::formatNavigationApp).orEmpty() },
            valueGetter = { settings.getNavigationApp() },
            onClick = { reformat -> showNavigationAppPicker(reformat) })
        // Theme, distance unit and map type all go through enumPreference, which lists every
        // constant of the enum with a label from the given title function. Each starts at the
        // value read from settings now.
        enumPreference(category, R.string.settings_theme, settings.getAppTheme(), ::themeTitle) {
            updateSettings.setAppTheme(it)
        }
        enumPreference(category, R.string.settings_distance_unit, settings.getDistanceUnits(), ::distanceUnitTitle) {
            updateSettings.setDistanceUnit(it)
        }
        enumPreference(category, R.string.settings_map_type, settings.getMapType(), ::mapTypeTitle) {
            updateSettings.setMapType(it)
        }
        // A missing time-at-stop group counts as zero. The same lambda supplies both the summary's
        // value and the dialog's current value.
        val timeAtStop = { settings.get().timeAtStopGroup?.value ?: Duration.ZERO }
        customPreference(category, getString(R.string.edit_time_at_stop_title), null, true,
            summaryFormatter = { duration: Duration -> formatters.formatShortDuration(duration) },
            valueGetter = timeAtStop,
            onClick = DurationPreferenceLambda(category, getString(R.string.edit_time_at_stop_title), timeAtStop,
                Duration.ZERO) { duration, reformat ->
                lifecycleScope.launch {
                    // The save and the reformat run in that order inside one coroutine.
                    updateSettings.setTimeAtStop(duration)
                    reformat()
                }
            })
        // Route setup opens through the navigation graph's setup action and has an empty summary.
        basicPreference(category, getString(R.string.settings_route_defaults), "", ROUTE_DEFAULTS_KEY) {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_setup)
        }
        // isPersistent is false, so the switch never writes its checked state to shared
        // preferences. Its state comes only from the settings read below.
        val packageLabels = SwitchPreferenceCompat(requireContext()).apply {
            key = PACKAGE_LABELS_KEY
            title = getString(R.string.package_id_introduction_title)
            isPersistent = false
            isIconSpaceReserved = false
            // A missing group or a null value shows the switch off, and only true turns it on.
            isChecked = settings.get().packageLabelIdentificationGroup?.value == true
            // enabled is cast to Boolean, which is what a SwitchPreferenceCompat reports. The
            // change is recorded with Via.Settings as its source.
            setOnPreferenceChangeListener { _, enabled ->
                lifecycleScope.launch {
                    updateSettings.setPackageLabelIdentification(enabled as Boolean, DriverEvents.PackageId.Via.Settings)
                }
                // Returning true lets the switch flip at once, before the launched save finishes.
                true
            }
        }
        category.addPreference(packageLabels)
        // The logout row has an empty summary and only acts when tapped.
        basicPreference(category, getString(R.string.settings_logout), "", LOGOUT_KEY) { logOut() }

        // The argument is read under the key args. A missing bundle or argument gives null, and
        // nothing happens.
        when (arguments?.getParcelable<SettingsArgs>("args")?.destination) {
            SettingsDestination.NavigationPicker ->
                if (savedInstanceState == null) navigationApp.onPreferenceClickListener?.onPreferenceClick(navigationApp)
            // Scrolling happens on every creation, recreations included.
            SettingsDestination.PackageLabels -> scrollToPreference(PACKAGE_LABELS_KEY)
            null -> Unit
        }
    }

    /**
     * The list from the superclass goes below a toolbar in a vertical LinearLayout. The toolbar
     * takes its own height and the list fills the rest.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = super.onCreateView(inflater, container, savedInstanceState)
        val toolbar = Toolbar(requireContext()).apply {
            setTitle(R.string.settings)
            setNavigationIcon(R.drawable.baseline_arrow_back_24)
            setNavigationOnClickListener(ClickHandler(this@SettingsFragment, 8))
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(list, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * The features are fetched first in a coroutine, so the dialog opens only after that call
     * returns. The dialog's current app is read from settings at that moment.
     */
    private fun showNavigationAppPicker(reformat: () -> Unit) {
        lifecycleScope.launch {
            val internal = getFeatures.getFeatures().internalNavigation
            NavigationAppDialog(requireContext(), settings.getNavigationApp(), internal.isSettingsVisible,
                internal.isSettingsEnabled) { app ->
                lifecycleScope.launch {
                    // The reformat waits for setNavigationApp to return.
                    updateSettings.setNavigationApp(app)
                    reformat()
                }
            }.show()
        }
    }

    /** Ends the session and goes back to the login screen. */
    private fun logOut() {
        // The session is ended before navigating, so the login screen is reached with the session
        // already gone.
        userSessionManager.logout()
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_login)
    }

    /** A list preference over [current]'s enum, labelled by [label]; a choice is saved by [save]. */
    private inline fun <reified T : Enum<T>> enumPreference(
        category: PreferenceCategory, title: Int, current: T, crossinline label: (T) -> Int,
        crossinline save: suspend (T) -> Unit,
    ) = category.addPreference(EnumPreference(requireContext(), T::class.java, enumValues<T>().toList(),
        { value, _ -> getString(label(value)) },
        { _, value ->
            lifecycleScope.launch { save(value as T) }
            // true lets the list show the new choice at once, while the save runs later in
            // lifecycleScope. Because T is reified, value as T is a checked cast.
            true
        }).apply {
        // The key is the localized title, so it changes with the language, unlike the constant
        // keys of the other rows.
        key = getString(title)
        this.title = getString(title)
        dialogTitle = getString(title)
        // The current value is set as the enum constant's name.
        value = current.name
        isIconSpaceReserved = false
    })

    /**
     * Each title function is an exhaustive when over its enum, so a new constant will not compile
     * until it has a string.
     */
    private fun themeTitle(theme: AppTheme) = when (theme) {
        AppTheme.LIGHT -> R.string.settings_theme_light
        AppTheme.DARK -> R.string.settings_theme_dark
        AppTheme.SYSTEM -> R.string.settings_theme_system
    }

    private fun distanceUnitTitle(unit: DistanceUnitSystem) = when (unit) {
        DistanceUnitSystem.KM -> R.string.settings_distance_unit_km
        DistanceUnitSystem.MILES -> R.string.settings_distance_unit_miles
    }

    private fun mapTypeTitle(type: MapType) = when (type) {
        MapType.DEFAULT -> R.string.settings_map_type_default
        MapType.SATELLITE -> R.string.settings_map_type_satellite
        MapType.HYBIRD -> R.string.settings_map_type_hybrid
    }

    private fun vehicleTitle(type: VehicleType) = when (type) {
        VehicleType.BIKE -> R.string.bike_title
        VehicleType.SCOOTER -> R.string.scooter_title
        VehicleType.CAR -> R.string.car_title
        VehicleType.SMALL_TRUCK -> R.string.small_truck_title
        // TRUCK is shown with the large truck title.
        VehicleType.TRUCK -> R.string.large_truck_title
    }

    /**
     * Keys of the rows that are found or acted on by key. scrollToPreference needs
     * PACKAGE_LABELS_KEY.
     */
    private companion object {
        const val PACKAGE_LABELS_KEY = "package_labels"
        const val LOGOUT_KEY = "logout"
        const val ROUTE_DEFAULTS_KEY = "route_defaults"
    }
}
