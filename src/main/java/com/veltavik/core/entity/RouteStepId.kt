/*
 * Shared id shape for route steps: the step's own id plus its route's RouteId.
 */
package com.veltavik.core.entity

/**
 * Identifies one step of a route: a stop ([StopId]) or a break ([BreakId]).
 */
interface RouteStepId {
  val id: String
  val routeId: RouteId
}
