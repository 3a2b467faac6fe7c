/*
 * Clears the map focus target and keeps every other MapState field.
 */
package com.veltavik.ui.home.navigate

private val ConsumeMapFocus: (MapState) -> MapState = { it.copy(focusOn = null) }
