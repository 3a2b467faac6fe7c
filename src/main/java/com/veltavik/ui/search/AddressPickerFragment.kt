/*
 * Shows a full-screen address search built with Compose inside a Fragment, backed by a
 * SearchViewModel set to picker mode from the "args" parcelable. The view model's state drives the
 * search bar and the results list drawn by HeadlessSearchScreen, and onViewCreated collects its
 * events. On a Done event the picked result is posted to the nav host's child fragment manager
 * under the picker key, and the screen then navigates back. Callers read that bundle through
 * resultCodec in the companion. Spoken text from the speech screen is fed back into the query with
 * the cursor at its end.
 */
package com.veltavik.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.components.compose.buildComposeView
import com.veltavik.components.formatters.LocalFormatters
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.extensions.collectIn
import com.veltavik.kit.ui.extensions.applyLightStatusBar
import com.veltavik.kit.ui.extensions.getViewLifecycleScope
import com.veltavik.kit.ui.extensions.navigateBackOrFinish
import com.veltavik.kit.ui.extensions.navigateToId
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.ui.dialogs.speech.SpeechInputFragment
import com.veltavik.utils.extensions.FragmentResultKey
import com.veltavik.utils.extensions.getFragmentResult
import com.veltavik.utils.extensions.requireNavHostFragment
import com.eltavo.route_optimiser.R
import app.ui.text.ActivityUiFormatters
import kotlinx.coroutines.delay
import app.insets.fillSystemWindows
import app.di5.MapViewModelFactory

/**
 * Full screen address picker.
 */
class AddressPickerFragment(
    factory: MapViewModelFactory,
    private val uiFormatters: ActivityUiFormatters,
) : Fragment() {
    /**
     * Read lazily on first use, so it must not be touched before arguments are attached; null
     * arguments or a missing "args" entry fail fast with IllegalStateException.
     */
    private val args by lazy {
        arguments?.getParcelable<AddressPickerArgs>("args") ?: error("Fragment $this has null arguments")
    }
    /**
     * Building the view model reads args, so the first access to model also validates the
     * arguments; the Picker mode carries the session and the current address into the search.
     */
    private val model: SearchViewModel by circuitViewModel(factory) {
        SearchArgs(SearchArgs.ScreenMode.Picker(args.session, args.currentAddress))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, sis: Bundle?): View =
        buildComposeView(requireContext()) {
            // Supplies the constructor's formatters to every composable under Content that reads
            // LocalFormatters.
            CompositionLocalProvider(LocalFormatters provides uiFormatters) {
                Content(model)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.fillSystemWindows(true)
        view.applyLightStatusBar(true)
        // Collection is bound to the view lifecycle scope, so events are handled only while a view
        // exists; every event other than Done is ignored here.
        model.events().collectIn(getViewLifecycleScope()) { event ->
            when (event) {
                is SearchEffect.Done -> {
                    // The result travels under the same "result" entry that resultCodec reads.
                    val bundle = Bundle()
                    bundle.putParcelable("result", event.result)
                    // Posted on the nav host's child fragment manager, where the calling
                    // destination's listener must be registered; the literal key has to equal
                    // resultCodec.key.
                    requireNavHostFragment().childFragmentManager
                        .setFragmentResult("search_picker_result_key", bundle)
                    // Navigating back after posting lets the caller resume and consume the result.
                    navigateBackOrFinish()
                }
                else -> Unit
            }
        }
        // A null speech result leaves the query unchanged. TextRange(speech.length) collapses the
        // selection to the end, so "main st" puts the cursor at 7 and typing continues after the
        // spoken text.
        getFragmentResult(SpeechInputFragment.speechResultKey) { speech ->
            if (speech != null) {
                model.onQueryChanged(
                    TextFieldValue(
                        text = speech,
                        selection = TextRange(speech.length),
                    )
                )
            }
        }
    }

    @Composable
    fun Content(model: SearchViewModel) {
        val uiState by model.state.collectAsState()
        // True when the query is empty, and it drives two things: an empty query gives 0 dp end
        // padding and shows the close button, while a non-empty one gives 8 dp and hides it.
        val handleClear = uiState.query.text.isEmpty()
        val focusReq = remember { FocusRequester() }
        val endPadding by animateDpAsState(if (handleClear) 0.dp else 8.dp)
        // Focus into the search field shortly after the screen is shown
        LaunchedEffect(Unit) {
            // Keyed on Unit, so the effect runs once when Content enters the composition and is
            // not restarted by recompositions.
            @Suppress("MagicNumber")
            delay(300)
            focusReq.requestFocus()
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalCircuitColors.current.ui.background.primary)
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Horizontal)),
            verticalArrangement = Arrangement.Top,
        ) {
            // Modifier order matters here. The outer padding is applied first, then the status bar
            // inset, and height(40.dp) sizes only what is left, so the row is 40 dp of content
            // plus 32 dp of vertical padding plus the inset.
            Row(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 8.dp,
                        bottom = 16.dp,
                    )
                    .statusBarsPadding()
                    .fillMaxWidth()
                    .height(40.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The third callback does nothing, and the fourth opens the action_open_speech
                // destination. Text returned under speechResultKey is handled by the listener in
                // onViewCreated.
                SearchBar(
                    uiState.query,
                    model::onQueryChanged,
                    {},
                    { navigateToId(R.id.action_open_speech) },
                    focusReq,
                    Modifier
                        .weight(1f)
                        .padding(end = endPadding),
                    placeholderText = stringResource(id = R.string.add_stop_placeholder),
                )
                // Show the close button only while the query is empty.
                AnimatedVisibility(
                    visible = handleClear,
                    modifier = Modifier,
                    enter = expandHorizontally() + fadeIn(),
                    exit = shrinkHorizontally() + fadeOut(),
                ) {
                    // Closing this way leaves without posting any result, so the caller receives
                    // nothing under the picker key.
                    CircuitIconButton(onClick = { navigateBackOrFinish() }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }
            CircuitDivider()
            // weight(1f) gives the results all the height left below the header row and divider.
            HeadlessSearchScreen(
                viewModel = model,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            )
        }
    }

    companion object {
        /**
         * Shared codec for this screen's result; key and the bundle entry name must stay in step
         * with the putParcelable and setFragmentResult calls above.
         */
        val resultCodec = object : FragmentResultKey<AddressPickerResult> {
            override val key: String = "search_picker_result_key"

            // Throws if the bundle has no "result" entry; only call this on bundles posted under
            // key.
            override fun parseResult(bundle: Bundle): AddressPickerResult =
                bundle.getParcelable<AddressPickerResult>("result")!!
        }
    }
}
