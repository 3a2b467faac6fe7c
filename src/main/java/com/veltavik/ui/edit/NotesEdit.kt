/*
 * Replaces a stop's notes with the given text, which may be empty.
 */
package com.veltavik.ui.edit

import app.model.Stop

internal class NotesEdit(private val notes: String) : (Stop) -> Stop {
	override fun invoke(stop: Stop) = stop.copy(notes = notes)
}
