/*
 * A two-state flag; isEnabled is true only for ENABLED.
 */
package com.veltavik.core.entity

enum class FeatureStatus {
    ENABLED, DISABLED;

    fun isEnabled() = this == ENABLED
}
