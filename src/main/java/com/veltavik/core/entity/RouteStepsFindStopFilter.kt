/*
 * Keeps only values that are RouteStop instances, rejecting null.
 */
package com.veltavik.core.entity

import stops.RouteStop

private object RouteStepsFindStopFilter : (Any?) -> Boolean {
  override fun invoke(it: Any?) = it is RouteStop
}
