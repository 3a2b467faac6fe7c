package com.veltavik.ui.delivery.requirementshint

/** The side effects of [RequirementsHintViewModel]; it sends none yet. */
sealed interface RequirementsHintEvent
