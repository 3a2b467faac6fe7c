package com.veltavik.ui.dialogs.applychanges

import com.veltavik.core.entity.FeatureStatus

/**
 * An option of the apply-changes dialog, with the status of the feature it needs: a disabled one is
 * handed to the click's onDisabled instead of being selected.
 */
class ComparePlansEvent(val status: FeatureStatus)
