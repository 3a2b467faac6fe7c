/*
 * Carries one per-stop optimization setting, an integer time-window expansion level.
 */
package app.model

data class StopOptimizationFlags(val timeWindowExpansionLevel: Int)
