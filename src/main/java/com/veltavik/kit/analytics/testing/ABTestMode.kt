/*
 * Declares three A/B test modes as plain constants with no data.
 */
package com.veltavik.kit.analytics.testing

enum class ABTestMode {
    AUTOMATIC,
    MANUAL,
    LOGIN,
}
