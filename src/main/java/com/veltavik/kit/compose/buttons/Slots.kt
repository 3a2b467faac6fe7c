/*
 * Enumerates three slot identifiers: Tabs, Background and Indicator.
 */
package com.veltavik.kit.compose.buttons

enum class Slots {
    Tabs,
    Background,
    Indicator
}
