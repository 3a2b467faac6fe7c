/*
 * Names the screen edges a sheet can be anchored to.
 */
package com.veltavik.ui.home.navigate.components

enum class SheetLocation {
    Left,
    Right,
    Bottom
}
