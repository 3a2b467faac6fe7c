package com.veltavik.core.entity

/**
 * The theme setting: light, dark or following the system.
 */
enum class AppTheme { LIGHT, DARK, SYSTEM }
