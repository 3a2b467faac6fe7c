package com.veltavik.analytics.tracking

/**
 * Each label is the text reported for that entry.
 */
enum class PackageIdVia(
    val label: String,
) {
    Introduction("Feature introduction"),
    Settings("Settings"),
}
