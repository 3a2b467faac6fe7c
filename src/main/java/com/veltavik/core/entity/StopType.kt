/*
 * Classifies a route step as its start, an intermediate waypoint, or its end.
 */
package com.veltavik.core.entity

enum class StopType { START, WAYPOINT, END }
