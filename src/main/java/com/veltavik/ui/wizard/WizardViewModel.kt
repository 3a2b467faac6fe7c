/*
 * Runs a three-step setup wizard that asks for the time spent at each stop, a navigation app and a
 * road side, then writes the answers into the global settings. Each page object carries its own
 * chosen value, and showPage turns it into view state through createOptions. A choice made through
 * onOptionSelected or submitCustomTime first re-shows the page with the new value and then calls
 * nextPage. nextPage pushes that page onto history and opens the next page, or finishes after the
 * road side page. goBack pops the last answered page, and finishWizard folds every page in history
 * into the settings.
 */
package com.veltavik.ui.wizard

import androidx.lifecycle.SavedStateHandle
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.RoadSide
import com.veltavik.core.entity.Settings
import com.veltavik.domain.interactors.UpdateSettings
import com.veltavik.kit.EventQueue
import com.veltavik.kit.analytics.tracking.EventTracking
import com.veltavik.kit.extensions.minutes
import com.veltavik.kit.extensions.seconds
import com.veltavik.kit.ui.extensions.launchInScope
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import com.veltavik.kit.ui.viewmodel.ViewModelFactory
import com.veltavik.kit.utils.DurationUtils
import com.veltavik.ui.wizard.WizardPage.CustomTimePage
import com.veltavik.ui.wizard.WizardPage.NavigationAppPage
import com.veltavik.ui.wizard.WizardPage.RoadSidePage
import com.veltavik.ui.home.editroute.AppEvent
import com.veltavik.components.AppPredicate
import com.veltavik.utils.formatters.ApplicationTextCreators
import com.eltavo.route_optimiser.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import org.threeten.bp.Duration
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class WizardViewModel @AssistedInject constructor(
    @Assisted handle: SavedStateHandle,
    private val updateSettings: UpdateSettings,
    private val applicationTextCreators: ApplicationTextCreators,
    private val eventBus: EventQueue<AppEvent>,
    private val appPredicate: AppPredicate,
    private val eventTracking: EventTracking
) : CircuitViewModel<WizardState, WizardEvent>(::WizardState) {
    /**
     * Answered pages in the order they were completed. nextPage appends to it and goBack pops from
     * it. Its size drives canGoBack and maxIndex, and finishWizard reads its contents.
     */
    private val history = CopyOnWriteArrayList<WizardPage<*>>()
    /**
     * Mirrors the page in state. showPage sets it synchronously, so the coroutine in nextPage
     * appends the page that was just shown with its new value.
     */
    private var currentPage: WizardPage<*> = currentState.page

    /**
     * History is still empty here, so the first page opens with canGoBack false.
     */
    init {
        eventTracking.track(DriverEvents.WizardOpened)
        showPage(CustomTimePage(), true)
    }

    /**
     * Builds the option rows for whichever page type is given. Any other page type gets an empty
     * list.
     */
    private fun createOptions(page: WizardPage<*>): List<WizardOptionUIModel> {
        val wizardOptions = mutableListOf<WizardOptionUIModel>()

        if (page is CustomTimePage) {
            // Preset times.
            val isCustomSelected = page.value != null && page.value == page.custom
            val options = listOf(30.seconds, 1.minutes, 2.minutes, 5.minutes, 15.minutes).map {
                WizardOptionUIModel.Simple(
                    id = "time_at_stop_$it",
                    title = applicationTextCreators.formatShortDuration(it),
                    payload = it,
                    selected = !isCustomSelected && page.value == it
                )
            }
            wizardOptions.addAll(options)

            // Custom time.
            val defaultDuration = page.custom ?: Duration.ZERO
            // With no custom time the input starts as an empty string and the title shows a zero
            // duration.
            val customDurationMinutes = page.custom?.let { DurationUtils.toMinutes(it) }
            val initialValue = customDurationMinutes?.run {
                applicationTextCreators.formatNumber(this)
            } ?: ""
            val unit = applicationTextCreators.getString(R.string.minutes_selection_title).lowercase(Locale.getDefault())
            val buttonText = applicationTextCreators.getString(
                if (isCustomSelected) R.string.wizard_edit_button
                else R.string.teams_invite_name_confirm_button
            )
            wizardOptions.add(
                WizardOptionUIModel.Customisable(
                    id = "time_at_stop_custom",
                    title = applicationTextCreators.formatShortDuration(defaultDuration),
                    value = initialValue,
                    suffix = unit,
                    inputType = 2,
                    state = when {
                        // Editing takes precedence over a confirmed custom value. The button text
                        // above follows the confirmed case alone.
                        page.editing -> WizardOptionUIModel.Customisable.State.EDITING
                        isCustomSelected -> WizardOptionUIModel.Customisable.State.CONFIRMED
                        else -> WizardOptionUIModel.Customisable.State.WAITING_TO_EDIT
                    },
                    placeholder = applicationTextCreators.getString(R.string.wizard_custom_time_placeholder),
                    inputHint = "20",
                    buttonText = buttonText
                )
            )
        } else if (page is NavigationAppPage) {
            NavigationApp.values().map {
                WizardOptionUIModel.Simple(
                    id = "navigation_${it.name}",
                    title = applicationTextCreators.formatNavigationApp(it),
                    payload = it,
                    selected = it == page.value
                )
            }.also { wizardOptions.addAll(it) }
        } else if (page is RoadSidePage) {
            RoadSide.values().map {
                WizardOptionUIModel.Simple(
                    id = "road_${it.name}",
                    title = applicationTextCreators.formatRoadSide(it),
                    description = when (it) {
                        // RoadSide.ANY gets its own subtitle, and every other side shares the
                        // longer-routes subtitle.
                        RoadSide.ANY -> R.string.wizard_any_side_subtitle
                        else -> R.string.wizard_longer_routes_subtitle
                    },
                    payload = it,
                    selected = it == page.value
                )
            }.also { wizardOptions.addAll(it) }
        }

        return wizardOptions
    }

    /**
     * Update the global [Settings] with values from the pages in the history.
     */
    private fun finishWizard() {
        // Each page in history replaces its own settings group. A page type not listed leaves the
        // settings unchanged. The completion flag, analytics, app-wide event and close event are
        // sent only after the settings update returns.
        launchInScope {
            updateSettings.set {
                history.fold(it) { currentSettings, page ->
                    when (page) {
                        is CustomTimePage -> currentSettings.copy(timeAtStopGroup = Settings.Value(page.value!!))
                        is NavigationAppPage -> currentSettings.copy(navigationAppGroup = Settings.Value(page.value!!))
                        is RoadSidePage -> currentSettings.copy(roadSideGroup = Settings.Value(page.value!!))
                        else -> currentSettings
                    }
                }
            }
            appPredicate.markWizardCompleted()
            eventTracking.track(DriverEvents.WizardCompleted)
            eventBus.post(AppEvent.WizardCompleted)
            sendEvent(WizardEvent.Close)
        }
    }

    private fun nextPage() = launchInScope {
        // Starts with SetLoading(false), the counterpart of the SetLoading(true) sent when the
        // custom field enters edit mode.
        sendEvent(WizardEvent.SetLoading(false))
        history.add(currentPage)
        // The road side page skips the pause because finishing follows it instead of a new page.
        if (currentPage !is RoadSidePage) { // short pause before moving on to the next page
            delay(100L)
        }
        // This is the page appended just above, carrying the value the user picked.
        when (val selected = history.last()) {
            is CustomTimePage -> {
                eventTracking.track(DriverEvents.WizardStepSelected("Time at stop", selected.value))
                showPage(NavigationAppPage(), animate = true)
            }
            is NavigationAppPage -> {
                eventTracking.track(DriverEvents.WizardStepSelected("Navigation app", selected.value))
                showPage(RoadSidePage(), animate = true)
            }
            is RoadSidePage -> {
                eventTracking.track(DriverEvents.WizardStepSelected("Road side", selected.value))
                finishWizard()
            }
        }
    }

    /**
     * maxIndex never shrinks. After reaching the road side page it is 2, and it stays 2 when
     * goBack returns to the first page with an empty history.
     */
    private fun showPage(page: WizardPage<*>, animate: Boolean) {
        currentPage = page
        setState {
            copy(
                page = page,
                animate = animate,
                options = createOptions(page),
                canGoBack = history.isNotEmpty(),
                maxIndex = history.size.coerceAtLeast(maxIndex)
            )
        }
    }

    fun onOptionSelected(option: WizardOptionUIModel) {
        // Each branch yields the answered copy of the current page, or returns early when the
        // payload is not of that page's value type.
        val editedPage = when (option) {
            is WizardOptionUIModel.Simple -> when (val page = currentState.page) {
                is CustomTimePage -> (option.payload as? Duration)
                    ?.let { value -> page.copy(value = value, custom = null, editing = false) } ?: return
                is NavigationAppPage -> (option.payload as? NavigationApp)
                    ?.let(page::withValue) ?: return
                is RoadSidePage -> (option.payload as? RoadSide)
                    ?.let(page::withValue) ?: return
            }
            is WizardOptionUIModel.Customisable -> {
                // A customisable option exists only on the time page.
                val page = currentState.page as? CustomTimePage ?: throw IllegalStateException()

                // Still editing the custom time; don't advance.
                if (page.editing) return sendEvent(WizardEvent.SetLoading(true))

                // A stored custom time advances immediately as the answer. Without one, the page
                // switches to edit mode with no value and stays put.
                val minutes = page.custom
                    // Didn't have previous selection; switch to edit mode.
                    ?: return showPage(
                        page.copy(value = null, editing = true),
                        animate = true
                    ).also { sendEvent(WizardEvent.SetLoading(true)) }

                page.copy(value = minutes)
            }
        }
        showPage(editedPage, animate = true)
        nextPage()
    }

    /**
     * Re-shows the popped page with its earlier answer still set, without animation. On the first
     * page, backing out closes the wizard.
     */
    fun goBack() {
        if (history.isNotEmpty()) {
            val previous = history.removeLast()
            showPage(previous, animate = false)
        } else {
            sendEvent(WizardEvent.Close)
        }
    }

    /**
     * Handles the keyboard action of the custom field according to the option's state.
     * WAITING_TO_EDIT is ignored.
     */
    fun submitCustomTime(option: WizardOptionUIModel.Customisable, action: String?) {
        val page = currentState.page as? CustomTimePage ?: throw IllegalStateException()
        if (option.state == WizardOptionUIModel.Customisable.State.EDITING) {
            // The text is read as minutes, so "1.5" becomes DurationUtils.fromMinutes(1.5f). Text
            // that does not parse as a number returns without any change. The result becomes both
            // the value and the remembered custom time before advancing.
            val time = DurationUtils.fromMinutes(action?.toFloatOrNull() ?: return)
            showPage(page.copy(value = time, custom = time, editing = false), animate = true)
            nextPage()
        } else if (option.state == WizardOptionUIModel.Customisable.State.CONFIRMED) {
            // Reopens editing on a confirmed custom time by clearing the value but keeping the
            // custom time as the field's initial text.
            showPage(page.copy(value = null, editing = true), animate = true)
            sendEvent(WizardEvent.SetLoading(true))
        }
    }

    /**
     * Dagger builds this through an assisted factory so the SavedStateHandle can be supplied when
     * the view model is created.
     */
    @AssistedFactory
    interface Factory : ViewModelFactory<WizardViewModel>
}
