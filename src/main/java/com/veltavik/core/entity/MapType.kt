package com.veltavik.core.entity

/**
 * HYBIRD keeps the spelling the stored settings and their mapper use.
 */
enum class MapType { DEFAULT, SATELLITE, HYBIRD }
