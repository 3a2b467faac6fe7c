/*
 * Wraps the text that is shown as a skipped warning.
 */
package app.editroute

import app.text.TextResource

data class SkippedWarningModel(
	val text: TextResource,
)
