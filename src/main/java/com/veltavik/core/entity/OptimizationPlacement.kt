/*
 * How the optimiser treats a stop: free to move, kept in order, or left out.
 */
package com.veltavik.core.entity

enum class OptimizationPlacement { FLEXIBLE, ORDERED, SKIPPED }
