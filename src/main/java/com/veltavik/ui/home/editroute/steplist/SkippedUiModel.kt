package com.veltavik.ui.home.editroute.steplist

/** Why a stop was left out of the optimised route, as its row tells it. */
sealed class SkippedUiModel {
    object ImpossibleNavigation : SkippedUiModel()
    object ImpossibleTimeWindow : SkippedUiModel()
}
