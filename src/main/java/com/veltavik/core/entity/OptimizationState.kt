/*
 * The two stages of a route's optimisation: still creating, or already optimised.
 */
package com.veltavik.core.entity

enum class OptimizationState { CREATING, OPTIMIZED }
