/*
 * A stop predicate that accepts every RouteStop it is given.
 */
package com.veltavik.core.entity

import stops.RouteStop

private object RouteStepsFilterStops : (RouteStop) -> Boolean {
  override fun invoke(it: RouteStop) = true
}
