/*
 * Inflates a view-based feedback layout, sends button clicks to the view model and redraws every
 * control from each state it emits. One-shot effects become navigation. The primary button refers
 * or sends, depending on the screen in the current state.
 */
package com.veltavik.ui.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.di5.MapViewModelFactory
import app.feedback.ui.FeedbackAnswer
import app.feedback.ui.FeedbackEffect
import app.feedback.ui.FeedbackScreen
import app.feedback.ui.FeedbackState
import com.eltavo.route_optimiser.R
import com.veltavik.kit.ui.extensions.navigateBackOrFinish
import com.veltavik.kit.ui.extensions.navigateToId
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.ui.base.circuitViewModel

/**
 * The screen home opens to ask for feedback: an answer on the choice screen, then either the
 * refer screen or a message that is sent to the team.
 */
class FeedbackFragment(factory: MapViewModelFactory) : Fragment() {

    /**
     * The factory comes through the constructor, so the fragment has no no-argument constructor
     * and must be created by a FragmentFactory that supplies it.
     */
    private val viewModel: FeedbackViewModel by circuitViewModel(factory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_feedback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireViewById throws if the layout lacks an id, so every id used here must exist in
        // fragment_feedback.
        val message = view.requireViewById<EditText>(R.id.feedback_message)
        view.requireViewById<Button>(R.id.feedback_yes).setOnClickListener { viewModel.answer(FeedbackAnswer.Yes) }
        // The negative button reports Unsure, and any answer other than Yes opens the improve
        // screen.
        view.requireViewById<Button>(R.id.feedback_no).setOnClickListener { viewModel.answer(FeedbackAnswer.Unsure) }
        view.requireViewById<Button>(R.id.feedback_primary).setOnClickListener {
            // Reads the state at click time: on the refer screen it refers, and on any other
            // screen it sends the message text, even when that text is empty.
            when (viewModel.state.value.screen) {
                is FeedbackScreen.ReferScreen -> viewModel.refer()
                else -> viewModel.send(message.text.toString())
            }
        }
        view.requireViewById<Button>(R.id.feedback_secondary).setOnClickListener { viewModel.skip() }
        viewModel.state.collectWithLifecycle(viewLifecycleOwner) { render(view, it) }
        // SetLoading needs no handling here, because the spinner and the primary button's enabled
        // flag follow state.isLoading.
        viewModel.eventFlow().collectWithLifecycle(viewLifecycleOwner) { effect ->
            when (effect) {
                is FeedbackEffect.Refer -> navigateToId(R.id.action_referral)
                is FeedbackEffect.Submitted, is FeedbackEffect.Close, is FeedbackEffect.Dismiss -> navigateBackOrFinish()
                is FeedbackEffect.SetLoading -> Unit
            }
        }
    }

    private fun render(view: View, state: FeedbackState) {
        val screen = state.screen
        // Hides the whole root, so after a send sets showScreen to false, nothing shows while the
        // navigation back runs.
        view.isVisible = state.showScreen && screen.isVisible
        view.requireViewById<TextView>(R.id.feedback_title).setText(screen.titleRes)
        view.requireViewById<TextView>(R.id.feedback_description).apply {
            isVisible = screen.hasDescription
            // A null resource leaves the previous text in place; only the visibility flag keeps it
            // from showing.
            screen.descriptionRes?.let(::setText)
        }
        view.requireViewById<ImageView>(R.id.feedback_icon).apply {
            isVisible = screen.hasImage
            screen.iconRes?.let(::setImageResource)
        }
        val choosing = screen is FeedbackScreen.ChoiceScreen
        view.requireViewById<View>(R.id.feedback_yes).isVisible = choosing
        view.requireViewById<View>(R.id.feedback_no).isVisible = choosing
        view.requireViewById<View>(R.id.feedback_message).isVisible = screen is FeedbackScreen.ImproveScreen
        view.requireViewById<Button>(R.id.feedback_primary).apply {
            isVisible = screen.hasPrimaryButton
            // Disabled while loading, so a second tap cannot start another send.
            isEnabled = !state.isLoading
            screen.primaryTextRes?.let(::setText)
        }
        view.requireViewById<Button>(R.id.feedback_secondary).apply {
            isVisible = screen.hasSecondaryButton
            screen.secondaryTextRes?.let(::setText)
        }
        view.requireViewById<View>(R.id.feedback_progress).isVisible = state.isLoading
    }
}
