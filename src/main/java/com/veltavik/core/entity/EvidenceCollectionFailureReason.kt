/*
 * The reasons stored in EvidenceCollectionFailure, alongside the driver's explanation.
 */
package com.veltavik.core.entity

enum class EvidenceCollectionFailureReason { DEVICE_MALFUNCTION, APP_CRASHED, BATTERY_DIED, OTHER }
