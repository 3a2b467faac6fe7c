package com.veltavik.ui.scanner

/** What a scanned region holds: recognised text, or a barcode's value. */
enum class DataRegionType {
    Text,
    Barcode,
}
