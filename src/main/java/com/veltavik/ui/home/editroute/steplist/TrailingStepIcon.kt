/*
 * Five icon states, with companion aliases that name four of them by attempt outcome.
 */
package com.veltavik.ui.home.editroute.steplist

/**
 * The state icon at the end of a step's row: none while pending, done, failed, an alert, or late.
 * The formatter names the first four by the attempt's outcome.
 */
enum class TrailingStepIcon {
    None, Completed, Failed, DuplicateIndicator, Delayed;

    companion object {
        /**
         * The aliases are the same constants, so PENDING == None is true; values() still lists
         * only five entries.
         */
        val PENDING = None
        val SUCCEEDED = Completed
        val FAILED = Failed
        val ALERT = DuplicateIndicator
    }
}
