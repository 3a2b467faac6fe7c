/*
 * True exactly when route-step details exist.
 */
package com.veltavik.ui.home.editroute.components.tablet

import com.veltavik.ui.home.editroute.EditRoutePage

private val RouteStepDetailsPresent = { details: EditRoutePage.RouteStepDetails? -> details != null }
