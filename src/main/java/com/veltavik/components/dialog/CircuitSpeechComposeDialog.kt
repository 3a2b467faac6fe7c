/*
 * Holds the live speech state in Compose state holders that callers write through the update
 * methods and Content reads when it recomposes. Writes from outside therefore redraw the open
 * dialog without rebuilding it. Toggle changes are stored locally before being passed to the
 * caller's callback.
 */
package com.veltavik.components.dialog

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import com.veltavik.components.dialog.adaptive.AdaptiveModalPresenter.AdaptiveDialogDefaults
import com.veltavik.components.dialog.adaptive.AdaptiveModalDialog

/**
 * Dialog that displays while user is speaking and listening
 */
public class CircuitSpeechComposeDialog(
    context: Context,
    private val onLanguageClick: () -> Unit,
    private val onVisualiserClick: () -> Unit,
    private val addMultipleEnabled: Boolean,
    addMultipleChecked: Boolean,
    private val onAddMultipleToggle: (Boolean) -> Unit,
) : AdaptiveModalDialog(
    context,
    AdaptiveDialogDefaults.defaultPresenter(),
) {

    private val audioLevel = mutableFloatStateOf(0f)
    private val transcript = mutableStateOf("")
    /**
     * Seeded once from the constructor argument and then owned by the dialog, so the checkbox
     * shows a new value without the caller re-creating the dialog.
     */
    private val addMultipleChecked = mutableStateOf(addMultipleChecked)

    /**
     * Writes the current audio level so the shown content follows it.
     */
    public fun updateAudioLevel(level: Float) {
        audioLevel.floatValue = level
    }

    /**
     * Writes the recognised text so the shown content follows it.
     */
    public fun updateTranscript(text: String) {
        transcript.value = text
    }

    @Composable
    override fun Content() {
        // Reading each state value here subscribes Content to it, so later writes from the update
        // methods cause recomposition.
        CircuitSpeechComposeDialogContent(
            level = audioLevel.floatValue,
            speechText = transcript.value,
            addMultipleEnabled = addMultipleEnabled,
            addMultipleChecked = addMultipleChecked.value,
            onLanguageClick = onLanguageClick,
            onVisualiserClick = onVisualiserClick,
            onAddMultipleToggle = {
                addMultipleChecked.value = it
                onAddMultipleToggle(it)
            }
        )
    }
}
