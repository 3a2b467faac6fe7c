/*
 * Reports whether step details are present: true for any non-null value, false for null.
 */
package com.veltavik.ui.home.editroute.components.tablet

import com.veltavik.ui.home.editroute.EditRoutePage

private object DetailsPresentLambda : (EditRoutePage.RouteStepDetails?) -> Boolean {
  override fun invoke(details: EditRoutePage.RouteStepDetails?): Boolean = details != null
}
