/*
 * Holds the stop-detail pages and an optional automatic sheet position; by default the list is
 * empty and the position is null.
 */
package app.editroute

import androidx.compose.runtime.Immutable
import com.veltavik.ui.home.editroute.EditRoutePage

@Immutable
data class StopDetailsUiModel(
	val pages: List<EditRoutePage.StopDetails> = emptyList(),
	val automaticSheetPosition: AutomaticSheetPosition? = null,
)
