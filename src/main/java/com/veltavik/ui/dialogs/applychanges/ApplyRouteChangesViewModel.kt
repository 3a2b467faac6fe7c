package com.veltavik.ui.dialogs.applychanges

import analytics.EventDispatcher
import androidx.lifecycle.ViewModel
import com.veltavik.domain.interactors.GetFeatures
import com.veltavik.ui.home.editroute.toasts.EditRouteToastController

/**
 * The view model of the apply-changes dialog, with the three dependencies its factory
 * ([ApplyRouteChangesViewModel_Factory]) provides: the features, the event bus and the top toast.
 * No file calls a member of it.
 */
class ApplyRouteChangesViewModel(
  private val getFeatures: GetFeatures,
  private val eventBus: EventDispatcher,
  private val topToast: EditRouteToastController,
) : ViewModel()
