package com.veltavik.core.entity

import org.threeten.bp.Instant

data class RouteState(
    val started: Boolean = false,
    val startedAt: Instant? = null,
    val optimizedAt: Instant? = null,
    val completed: Boolean = false,
    val completedAt: Instant? = null,
    val distributed: Boolean = true,
    val distributedAt: Instant? = null,
    val optimization: OptimizationState = OptimizationState.CREATING,
    val optimizing: Boolean = false,
    val optimizationAttemptedAt: Instant? = null,
    val optimizationErroredAt: Instant? = null,
)
