/*
 * Carries one route-level optimization switch: whether the end time is enforced.
 */
package app.model

data class RouteOptimizationFlags(val enforceEndTime: Boolean)
