/*
 * One constant for each stop or route feature, from adding stops to package labels.
 */
package com.veltavik.core.entity

enum class AppFeature {
    AddStop,
    ChangeStopAddress,
    DuplicateStop,
    RemoveStop,
    CopyStopsFromPastRoute,
    ImportStopsViaBarcodeScan,
    Breaks,
    PackageLabel,
}
