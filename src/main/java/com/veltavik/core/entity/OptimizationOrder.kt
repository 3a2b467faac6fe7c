/*
 * Asks for a stop to be first, last, or in its default place in the optimised order.
 */
package com.veltavik.core.entity

enum class OptimizationOrder { FIRST, DEFAULT, LAST }
