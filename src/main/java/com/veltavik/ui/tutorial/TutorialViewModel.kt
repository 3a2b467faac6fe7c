/*
 * Moves the tutorial between a collapsed card and an expanded video, and reports analytics on
 * arrival and when the video starts. Both click handlers branch on currentState, so the button
 * collapses the card or leaves, depending on the state. Leaving is sent as a Finish event for the
 * fragment to act on.
 */
package com.veltavik.ui.tutorial

import android.graphics.Color
import androidx.lifecycle.SavedStateHandle
import analytics.EventDispatcher
import app.theme.ColorResolver
import app.tutorial.TutorialState
import com.eltavo.route_optimiser.R
import com.veltavik.analytics.tracking.DriverEvents
import ui.viewmodel.BaseViewModel

/** Sent when the user leaves the tutorial for the app. */
sealed interface TutorialEvent {
    object Finish : TutorialEvent
}

/**
 * The tutorial shown after signing in: tapping the card expands it to the video, the button
 * collapses it again or, when collapsed, leaves the tutorial. The binding calls the two clicks by
 * their JVM names `u` (the button) and `v` (the card).
 */
class TutorialViewModel(
    handle: SavedStateHandle,
    private val eventDispatcher: EventDispatcher,
) : BaseViewModel<TutorialState, TutorialEvent>({ collapsed }) {

    // Dispatched once for each view model, when it is created.
    init {
        eventDispatcher.dispatch(DriverEvents.TutorialActivityReached)
    }

    @JvmName("u")
    fun onButtonClick() {
        // Replacing the whole state with `collapsed` also restores the original button text.
        if (currentState.expanded) setState { collapsed } else sendEvent(TutorialEvent.Finish)
    }

    @JvmName("v")
    fun onCardClick() {
        // Further taps while expanded do nothing, so the video event is dispatched once per
        // expansion.
        if (currentState.expanded) return
        eventDispatcher.dispatch(DriverEvents.StartedTutorialVideo)
        setState { copy(expanded = true, buttonText = R.string.tutorial_close_video) }
    }

    private companion object {
        /**
         * The starting state handed to BaseViewModel, which the button restores. It has a white
         * background.
         */
        val collapsed = TutorialState(
            expanded = false,
            imageRes = R.drawable.tutorial_illustration,
            titleText = R.string.tutorial_title,
            buttonText = R.string.tutorial_get_started,
            buttonActivated = true,
            background = ColorResolver { Color.WHITE },
        )
    }
}
