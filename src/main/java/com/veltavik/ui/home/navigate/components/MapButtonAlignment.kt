/*
 * Three placements, Fill, Left or Right, for positioning a map button.
 */
package com.veltavik.ui.home.navigate.components

enum class MapButtonAlignment {
	Fill, Left, Right
}
