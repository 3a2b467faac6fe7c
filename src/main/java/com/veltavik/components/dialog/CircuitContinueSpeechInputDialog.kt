package com.veltavik.components.dialog

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import com.veltavik.components.dialog.adaptive.AdaptiveModalPresenter.AdaptiveDialogDefaults
import com.veltavik.components.dialog.adaptive.AdaptiveModalDialog

/**
 * Modal dialog that shows the continue speech input content with the current audio level.
 */
public class CircuitContinueSpeechInputDialog(
    context: Context,
    private val onDismissButtonClick: () -> Unit,
) : AdaptiveModalDialog(
    context,
    AdaptiveDialogDefaults.defaultPresenter()
) {

    /**
     * Held as Compose state so a new level recomposes the content; it starts at 0f until a level
     * is written.
     */
    private val audioLevel = mutableFloatStateOf(0f)

    /**
     * Writes the current audio level so the shown content follows it.
     */
    public fun updateAudioLevel(level: Float) {
        audioLevel.floatValue = level
    }

    @Composable
    override fun Content() {
        // Reads floatValue inside composition, so each level change redraws only this content.
        ContinueSpeechInputDialogContent(
            level = audioLevel.floatValue,
            onDismiss = onDismissButtonClick
        )
    }
}
