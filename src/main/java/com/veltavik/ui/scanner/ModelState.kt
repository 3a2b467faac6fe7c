/*
 * Three states of a model's loading: not started, usable, or failed with the exception that
 * stopped it.
 */
package com.veltavik.ui.scanner

/** State of the ML Kit entity extraction model that [AddressTextExtractor] waits for. */
sealed class ModelState {
    object Uninitialized : ModelState()
    object Ready : ModelState()
    data class Failed(val error: Exception) : ModelState()
}
