/*
 * Removes the undo stop message from a MapState copy; ConfirmUndo applies it.
 */
package com.veltavik.ui.home.navigate

internal val ConsumeUndoMessage: (MapState) -> MapState = { it.copy(undoStopMessage = null) }
