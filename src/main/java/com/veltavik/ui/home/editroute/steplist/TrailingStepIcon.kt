package com.veltavik.ui.home.editroute.steplist

/** The state icon at the end of a step's row. */
enum class TrailingStepIcon { PENDING, SUCCEEDED, FAILED, ALERT }
