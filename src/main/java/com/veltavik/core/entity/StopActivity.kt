/*
 * Marks whether the work at a stop is a delivery or a pickup.
 */
package com.veltavik.core.entity

enum class StopActivity {
    DELIVERY,
    PICKUP
}
