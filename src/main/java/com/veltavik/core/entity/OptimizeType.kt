package com.veltavik.core.entity

/**
 * How a route is (re)optimised.
 */
enum class OptimizeType { REORDER_FLEXIBLE, REMAINING_STOPS, REMAINING_KEEP_NEXT_STOPS, SKIP_REORDER, RESTART_ROUTE }
