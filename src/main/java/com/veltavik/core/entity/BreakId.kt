package com.veltavik.core.entity

data class BreakId(override val id: String, override val routeId: RouteId) : RouteStepId
