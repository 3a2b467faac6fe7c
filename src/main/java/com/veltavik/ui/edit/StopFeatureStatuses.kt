package com.veltavik.ui.edit

import com.veltavik.core.entity.FeatureStatus

/** Whether each of a stop's edit actions is open to the user, as [EditStopActions] shows them. */
data class StopFeatureStatuses(
    val changeAddress: FeatureStatus,
    val duplicateStop: FeatureStatus,
    val deleteStop: FeatureStatus,
)
